#!/usr/bin/env python3
"""Android steps of the Maven build, run by exec-maven-plugin at generate-sources.

Maven puts no AAR on a class path and runs no aapt, so this script:
  1. unpacks each AAR that maven-dependency-plugin copied to target/aars/{main,test} and extracts
     its classes.jar (and libs/*.jar) into target/classes, or target/test-classes for the AARs
     only the tests bring;
  2. links src/main/res with the libraries' res through Debian's aapt (v1) into
     target/resources.ap_, writing the app's R.java;
  3. writes each library's R.java from its own R.txt with the ids of the app's R.txt;
  4. writes com/android/tools/test_config.properties, where Robolectric finds the resources.

usage: resources.py <project dir> <target dir> <app package> <framework-res.apk>
"""
import glob
import io
import os
import re
import shutil
import subprocess
import sys
import zipfile

project, target, app_package, framework = sys.argv[1:5]
unpacked = os.path.join(target, "aar")
generated = os.path.join(target, "generated-sources", "r")


def extract_jar(data, into):
    with zipfile.ZipFile(io.BytesIO(data)) as jar:
        for entry in jar.namelist():
            if entry.endswith("/") or entry.upper().endswith((".SF", ".RSA", ".DSA")):
                continue
            path = os.path.join(into, entry)
            os.makedirs(os.path.dirname(path), exist_ok=True)
            with open(path, "wb") as out:
                out.write(jar.read(entry))


def unpack(aar, classes):
    name = os.path.basename(aar)[:-4]
    folder = os.path.join(unpacked, name)
    stamp = os.path.join(folder, ".unpacked")
    if not (os.path.exists(stamp) and os.path.exists(os.path.join(classes, ".aars", name))):
        shutil.rmtree(folder, ignore_errors=True)
        with zipfile.ZipFile(aar) as archive:
            archive.extractall(folder)
            for entry in archive.namelist():
                if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                    extract_jar(archive.read(entry), classes)
        open(stamp, "w").close()
        os.makedirs(os.path.join(classes, ".aars"), exist_ok=True)
        open(os.path.join(classes, ".aars", name), "w").close()
    return folder


def aapt1_values(text):
    """Rewrites the aapt2 spellings that aapt v1 refuses."""
    text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id\s+name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<attr\s+format="[^"]*"\s+name="(android:[^"]+)"', r'<attr name="\1"', text)
    text = re.sub(r'<attr\s+name="(android:[^"]+)"\s+format="[^"]*"', r'<attr name="\1"', text)
    return text


def library_res(folder):
    res = os.path.join(folder, "res")
    if not os.path.isdir(res) or not os.listdir(res):
        return None
    for values in glob.glob(os.path.join(res, "values*", "*.xml")):
        with open(values, encoding="utf-8") as f:
            text = f.read()
        fixed = aapt1_values(text)
        if fixed != text:
            with open(values, "w", encoding="utf-8") as f:
                f.write(fixed)
    return res


def read_symbols(path):
    """R.txt lines: 'int id name 0x7f0a0001' or 'int[] styleable Name { 0x.., 0x.. }'."""
    symbols = {}
    if not os.path.exists(path):
        return symbols
    with open(path, encoding="utf-8") as f:
        for line in f:
            parts = line.split(None, 3)
            if len(parts) == 4:
                symbols[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return symbols


def package_of(manifest):
    with open(manifest, encoding="utf-8") as f:
        found = re.search(r'package="([^"]+)"', f.read())
    return found.group(1) if found else None


def write_r(package, names, app_symbols):
    kinds = {}
    for kind, name in sorted(names):
        if (kind, name) in app_symbols:
            kinds.setdefault(kind, []).append((name,) + app_symbols[(kind, name)])
    folder = os.path.join(generated, *package.split("."))
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, "R.java"), "w", encoding="utf-8") as out:
        out.write("package %s;\n\npublic final class R {\n" % package)
        for kind, fields in sorted(kinds.items()):
            out.write("    public static final class %s {\n" % kind)
            for name, java_type, value in fields:
                out.write("        public static %s %s = %s;\n" % (java_type, name, value))
            out.write("    }\n")
        out.write("}\n")


def main():
    classes = os.path.join(target, "classes")
    test_classes = os.path.join(target, "test-classes")
    main_aars = sorted(glob.glob(os.path.join(target, "aars", "main", "*.aar")))
    main_names = {os.path.basename(a) for a in main_aars}
    libraries = [unpack(aar, classes) for aar in main_aars]
    for aar in sorted(glob.glob(os.path.join(target, "aars", "test", "*.aar"))):
        if os.path.basename(aar) not in main_names:
            unpack(aar, test_classes)

    # Every library id, declared once, so that forward @id/ references resolve.
    ids = set()
    for folder in libraries:
        ids.update(name for kind, name in read_symbols(os.path.join(folder, "R.txt")) if kind == "id")
    extra = os.path.join(target, "extra-ids")
    os.makedirs(os.path.join(extra, "values"), exist_ok=True)
    with open(os.path.join(extra, "values", "ids.xml"), "w", encoding="utf-8") as out:
        out.write("<resources>\n")
        out.writelines('    <item type="id" name="%s"/>\n' % name for name in sorted(ids))
        out.write("</resources>\n")

    shutil.rmtree(generated, ignore_errors=True)
    os.makedirs(generated)
    symbols_dir = os.path.join(target, "r-txt")
    os.makedirs(symbols_dir, exist_ok=True)
    command = ["aapt", "package", "-f", "-m", "--auto-add-overlay",
               "-M", os.path.join(project, "src", "main", "AndroidManifest.xml"),
               "-S", os.path.join(project, "src", "main", "res")]
    for folder in libraries:
        res = library_res(folder)
        if res:
            command += ["-S", res]
    command += ["-S", os.path.join(extra), "-I", framework, "-J", generated,
                "--output-text-symbols", symbols_dir, "-F", os.path.join(target, "resources.ap_")]
    assets = os.path.join(project, "src", "main", "assets")
    if os.path.isdir(assets):
        command += ["-A", assets]
    subprocess.run(command, check=True)

    app_symbols = read_symbols(os.path.join(symbols_dir, "R.txt"))
    by_package = {}
    for folder in libraries:
        manifest = os.path.join(folder, "AndroidManifest.xml")
        names = read_symbols(os.path.join(folder, "R.txt"))
        package = package_of(manifest) if os.path.exists(manifest) else None
        if names and package and package != app_package:
            by_package.setdefault(package, set()).update(names)
    for package, names in by_package.items():
        write_r(package, names, app_symbols)

    config = os.path.join(test_classes, "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w", encoding="utf-8") as out:
        out.write("android_merged_manifest=%s\n" % os.path.abspath(
            os.path.join(project, "src", "main", "AndroidManifest.xml")))
        out.write("android_resource_apk=%s\n" % os.path.abspath(os.path.join(target, "resources.ap_")))
        out.write("android_custom_package=%s\n" % app_package)


main()
