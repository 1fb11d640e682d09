#!/usr/bin/env python3
"""Build helper, run by Maven in generate-sources: prepare.py TARGET_DIR FRAMEWORK_RES_APK

1. AAR classes: unzips classes.jar (and libs/*.jar) of each AAR that maven-dependency-plugin copied
   to TARGET/aar/main into TARGET/classes, and of the test-only AARs (TARGET/aar/all) into
   TARGET/test-classes. Maven puts no .aar on a class path.
2. Resources: library res/ folders, rewritten where Debian's aapt (AAPT1) can't read them, are
   compiled with src/main/res by aapt into TARGET/resources.ap_ and R.java; each library package
   gets a small R class with the app's ids for the names in that library's R.txt.
"""
import os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.abspath(sys.argv[1])
FRAMEWORK = sys.argv[2]
APP_PACKAGE = 'com.selvabex.saas'


def aar_names(folder):
    d = os.path.join(TARGET, 'aar', folder)
    return sorted(n for n in os.listdir(d) if n.endswith('.aar')) if os.path.isdir(d) else []


def unzip_jar(data, dest):
    import io
    with zipfile.ZipFile(io.BytesIO(data)) as jar:
        for entry in jar.namelist():
            if entry.endswith('/') or (entry.startswith('META-INF/') and not entry.endswith('.kotlin_module')):
                continue
            path = os.path.join(dest, entry)
            os.makedirs(os.path.dirname(path), exist_ok=True)
            with open(path, 'wb') as f:
                f.write(jar.read(entry))


def unpack_aars():
    main = aar_names('main')
    stamp_dir = os.path.join(TARGET, 'aar', 'stamps')
    os.makedirs(stamp_dir, exist_ok=True)
    for folder, names, dest in (('main', main, 'classes'),
                                ('all', [n for n in aar_names('all') if n not in main], 'test-classes')):
        for name in names:
            stamp = os.path.join(stamp_dir, dest + '-' + name)
            if os.path.exists(stamp):
                continue
            with zipfile.ZipFile(os.path.join(TARGET, 'aar', folder, name)) as aar:
                for entry in aar.namelist():
                    if entry == 'classes.jar' or (entry.startswith('libs/') and entry.endswith('.jar')):
                        unzip_jar(aar.read(entry), os.path.join(TARGET, dest))
                if folder == 'main':
                    extract_res(name, aar)
            open(stamp, 'w').close()


def extract_res(name, aar):
    out = os.path.join(TARGET, 'aar-res', name[:-4])
    shutil.rmtree(out, ignore_errors=True)
    os.makedirs(out)
    for entry in aar.namelist():
        if entry in ('R.txt', 'AndroidManifest.xml') or (entry.startswith('res/') and not entry.endswith('/')):
            path = os.path.join(out, entry)
            os.makedirs(os.path.dirname(path), exist_ok=True)
            with open(path, 'wb') as f:
                f.write(aar.read(entry))
    rewrite_res(os.path.join(out, 'res'))


QUALIFIER_API = re.compile(r'-v(\d+)(-|$)')


def rewrite_res(res):
    """The rewrites Debian's AAPT1 needs for newer library resources: <id/>, <macro>, -v31+ dirs, lStar, attr formats, % dimens."""
    if not os.path.isdir(res):
        return
    macros = {}
    for dirpath, _, files in os.walk(res):
        for name in files:
            if name.endswith('.xml'):
                text = open(os.path.join(dirpath, name), encoding='utf-8').read()
                for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', text):
                    macros[m.group(1)] = m.group(2).strip()
    for dirpath, dirs, files in os.walk(res, topdown=True):
        for d in list(dirs):
            m = QUALIFIER_API.search(d)
            if m and int(m.group(1)) >= 31:
                shutil.rmtree(os.path.join(dirpath, d))
                dirs.remove(d)
        for name in files:
            if not name.endswith('.xml'):
                continue
            path = os.path.join(dirpath, name)
            text = open(path, encoding='utf-8').read()
            new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item name="\1" type="id"/>', text)
            new = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', new)
            new = re.sub(r'@macro/([A-Za-z0-9_]+)', lambda m: macros.get(m.group(1), m.group(0)), new)
            new = re.sub(r'\s+android:lStar="[^"]*"', '', new)
            new = re.sub(r'\s*<attr name="android:lStar"\s*/>', '', new)
            new = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', new)
            new = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"', r'<attr name="\1"', new)
            new = re.sub(r'<dimen name="([^"]+)">(-?[0-9.]+%)</dimen>',
                         r'<item name="\1" type="dimen" format="fraction">\2</item>', new)
            if os.path.basename(dirpath).startswith('layout'):
                new = new.replace('="@id/', '="@+id/')
            if new != text:
                open(path, 'w', encoding='utf-8').write(new)


def library_packages():
    libs = []
    for name in aar_names('main'):
        out = os.path.join(TARGET, 'aar-res', name[:-4])
        manifest = os.path.join(out, 'AndroidManifest.xml')
        if not os.path.exists(manifest):
            continue
        m = re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read())
        libs.append((m.group(1) if m else None, out))
    return libs


def run_aapt():
    gen = os.path.join(TARGET, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    symbols = os.path.join(TARGET, 'r-txt')
    os.makedirs(symbols, exist_ok=True)
    libs = library_packages()
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M',
           os.path.join(ROOT, 'src/main/AndroidManifest.xml'), '-S', os.path.join(ROOT, 'src/main/res')]
    for _, out in libs:
        if os.path.isdir(os.path.join(out, 'res')):
            cmd += ['-S', os.path.join(out, 'res')]
    cmd += ['-I', FRAMEWORK, '-J', gen, '-F', os.path.join(TARGET, 'resources.ap_'),
            '--output-text-symbols', symbols]
    subprocess.run(cmd, check=True)
    write_library_r(gen, os.path.join(symbols, 'R.txt'), libs)


def write_library_r(gen, app_symbols, libs):
    ids = {}
    for line in open(app_symbols):
        parts = line.split(' ', 3)
        if len(parts) == 4:
            ids[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    for package, out in libs:
        r_txt = os.path.join(out, 'R.txt')
        if not package or package == APP_PACKAGE or not os.path.exists(r_txt):
            continue
        classes = {}
        for line in open(r_txt):
            parts = line.split(' ', 3)
            if len(parts) < 3:
                continue
            key = (parts[1], parts[2])
            if key not in ids and key[1].endswith('_android_lStar'):
                # aapt 10 knows no android:lStar: the dropped attribute reads as the library's own lStar.
                ids[key] = ids.get((key[0], key[1].replace('_android_lStar', '_lStar')))
            if ids.get(key):
                classes.setdefault(parts[1], []).append(key)
        body = ['package %s;' % package, 'public final class R {']
        for cls, keys in sorted(classes.items()):
            body.append('  public static final class %s {' % cls)
            for key in keys:
                kind, value = ids[key]
                java_type = 'int[]' if kind == 'int[]' else 'int'
                body.append('    public static %s %s = %s;' % (java_type, key[1], value))
            body.append('  }')
        body.append('}')
        folder = os.path.join(gen, *package.split('.'))
        os.makedirs(folder, exist_ok=True)
        with open(os.path.join(folder, 'R.java'), 'w') as f:
            f.write('\n'.join(body) + '\n')


if __name__ == '__main__':
    os.makedirs(os.path.join(TARGET, 'assets'), exist_ok=True)
    # The Firestore stand-in writes to its data file: the tests and the host runner get a copy.
    shutil.copyfile(os.path.join(ROOT, 'stubs/data/firestore.json'), os.path.join(TARGET, 'firestore.json'))
    unpack_aars()
    run_aapt()
