package com.pelvivia.nativetools

import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment

class MainActivity : AppCompatActivity() {

    /** Drawn edge to edge where the system has gesture navigation (API 29 and up). */
    var edgeToEdge = false
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before setContentView so that fragments created with the layout already read the
        // right value through isEdgeToEdgeEnabled.
        edgeToEdge = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
        if (edgeToEdge) {
            enableEdgeToEdge()
        }
        setContentView(R.layout.activity_main)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main, menu)
        return true
    }

    /** Each menu item's id is the id of the screen it opens in the nav graph. */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val host = supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
        // An item id that is not a destination or action in the graph makes navigate throw
        // IllegalArgumentException.
        host.navController.navigate(item.itemId)
        return true
    }
}
