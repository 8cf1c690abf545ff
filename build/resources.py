# Unpacks the AARs, makes their resources readable by aapt v1, builds R and Robolectric's config.
import glob, os, re, shutil, subprocess, zipfile

T = 'target'
res_dirs, packages = ['src/main/res'], []
for aar in sorted(glob.glob(T + '/aars/*.aar')):
    out = T + '/aar/' + os.path.basename(aar)[:-4]
    if not os.path.isdir(out):
        zipfile.ZipFile(aar).extractall(out)
        for jar in [out + '/classes.jar'] + glob.glob(out + '/libs/*.jar'):
            if os.path.exists(jar):
                zipfile.ZipFile(jar).extractall(T + '/classes')
    if os.path.getsize(out + '/R.txt') if os.path.exists(out + '/R.txt') else 0:
        packages.append(re.search(r'package="([^"]+)"', open(out + '/AndroidManifest.xml').read()).group(1))
    if not os.path.isdir(out + '/res'):
        continue
    res = T + '/res/' + os.path.basename(out)
    shutil.rmtree(res, ignore_errors=True)
    texts = {}
    for folder in os.listdir(out + '/res'):
        version = re.search(r'-v(\d+)', folder)
        if version and int(version.group(1)) >= 30:
            continue
        for name in os.listdir(out + '/res/' + folder):
            path = folder + '/' + name
            if name.endswith('.xml'):
                texts[path] = open(out + '/res/' + path, encoding='utf-8').read()
            else:
                os.makedirs(res + '/' + folder, exist_ok=True)
                shutil.copy(out + '/res/' + path, res + '/' + path)
    macros = {}
    for path, text in texts.items():
        macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text))
    for path, text in texts.items():
        text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
        while '@macro/' in text:
            text = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], text)
        text = re.sub(r'\s*<attr name="android:lStar"[^>]*/>', '', text)
        text = re.sub(r'\s+android:lStar="[^"]*"', '', text)
        text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        text = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item type="dimen" name="\1">\2</item>', text)
        text = re.sub(r'<attr (format="[^"]*" )?(name="android:[^"]+")( format="[^"]*")?', r'<attr \2', text)

        def unique(block):
            seen = set()

            def once(attr):
                name = re.search(r'name="([^"]+)"', attr.group(0)).group(1)
                keep = name not in seen
                seen.add(name)
                return attr.group(0) if keep else ''
            return re.sub(r'\s*<attr\b(?:[^>]*/>|[^>]*>.*?</attr>)', once, block.group(0), flags=re.S)
        text = re.sub(r'<declare-styleable.*?</declare-styleable>', unique, text, flags=re.S)
        if path.startswith('layout'):
            text = text.replace('"@id/', '"@+id/')
        os.makedirs(res + '/' + os.path.dirname(path), exist_ok=True)
        open(res + '/' + path, 'w', encoding='utf-8').write(text)
    if os.path.isdir(res):
        res_dirs.append(res)

r = T + '/generated-sources/r'
shutil.rmtree(r, ignore_errors=True)
os.makedirs(r)
command = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-crunch', '-M', 'src/main/AndroidManifest.xml',
           '-I', '/usr/share/android-framework-res/framework-res.apk', '-J', r, '-F', T + '/resources.ap_',
           '--extra-packages', ':'.join(sorted(set(packages)))]
for folder in res_dirs:
    command += ['-S', folder]
subprocess.run(command, check=True)
for java in glob.glob(r + '/**/R.java', recursive=True):
    text = open(java).read().replace('public static final class styleable {', 'public static final class styleable {\n'
        'public static final int ColorStateListItem_android_lStar = styleable.ColorStateListItem_lStar;', 1)
    open(java, 'w').write(text)
os.makedirs(T + '/classes/com/android/tools', exist_ok=True)
open(T + '/classes/com/android/tools/test_config.properties', 'w').write(
    'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.pelvivia.nativetools\n'
    % (os.path.abspath('src/main/AndroidManifest.xml'), os.path.abspath(T + '/resources.ap_')))
