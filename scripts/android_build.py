#!/usr/bin/env python3
"""Android part of the Maven build (run by exec-maven-plugin at generate-sources).

Maven copies the AARs to target/aar/<scope>/. This script
- puts each AAR's classes.jar (and libs/*.jar) into target/classes, or target/test-classes for
  test-scope AARs,
- copies the res/ of the compile-scope AARs with the rewrites Debian's aapt v1 needs,
- runs aapt once for the app's R (final ids) and the resource APK Robolectric loads, and writes
  a copy of R.java for each library package,
- writes target/test-classes/com/android/tools/test_config.properties for Robolectric.
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

FRAMEWORK_RES = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "com.qualelin.study"

base = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else ".")
target = os.path.join(base, "target")
aar_dir = os.path.join(target, "aar")
work = os.path.join(target, "aar-unpacked")
classes = os.path.join(target, "classes")
test_classes = os.path.join(target, "test-classes")
gen_r = os.path.join(target, "generated-sources", "r")
manifest = os.path.join(base, "src", "main", "AndroidManifest.xml")
app_res = os.path.join(base, "src", "main", "res")
resource_apk = os.path.join(target, "resources.ap_")


def extract_jar(jar, out):
    with zipfile.ZipFile(jar) as z:
        for name in z.namelist():
            if name.endswith(".class") and not name.endswith("module-info.class"):
                z.extract(name, out)


def unpack(aar, out_classes):
    name = os.path.basename(aar)[:-4]
    dest = os.path.join(work, name)
    if not os.path.isdir(dest):
        with zipfile.ZipFile(aar) as z:
            z.extractall(dest)
    jars = [os.path.join(dest, "classes.jar")]
    libs = os.path.join(dest, "libs")
    if os.path.isdir(libs):
        jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith(".jar")]
    for jar in jars:
        if os.path.isfile(jar):
            extract_jar(jar, out_classes)
    return dest


def declared_ids(values_dir):
    ids = set()
    if os.path.isdir(values_dir):
        for f in os.listdir(values_dir):
            text = open(os.path.join(values_dir, f), encoding="utf-8").read()
            ids.update(re.findall(r'<item[^>]*type="id"[^>]*name="([^"]+)"', text))
            ids.update(re.findall(r'<item[^>]*name="([^"]+)"[^>]*type="id"', text))
    return ids


def rewrite_res(unpacked):
    """Copies an AAR's res/ with the five rewrites aapt v1 needs; returns the copy or None."""
    src = os.path.join(unpacked, "res")
    if not os.path.isdir(src):
        return None
    dest = os.path.join(unpacked, "res-aapt")
    if os.path.isdir(dest):
        shutil.rmtree(dest)
    for folder in sorted(os.listdir(src)):
        # 4. qualifier folders for API 30 and up are dropped
        m = re.search(r"-v(\d+)(-|$)", folder)
        if m and int(m.group(1)) >= 30:
            continue
        shutil.copytree(os.path.join(src, folder), os.path.join(dest, folder))
    if not os.path.isdir(dest):
        return None
    values = os.path.join(dest, "values")
    for root, _, files in os.walk(dest):
        for f in files:
            path = os.path.join(root, f)
            if not f.endswith(".xml") or not os.path.basename(root).startswith("values"):
                continue
            text = open(path, encoding="utf-8").read()
            # 1. <id name="x"/> becomes <item type="id" name="x"/>
            text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            # 2. android: attrs inside styleables lose their format
            text = re.sub(r'<attr\s+format="[^"]*"\s+(name="android:[^"]+")', r"<attr \1", text)
            text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r"\1", text)
            # 5. percentage dimens become fraction items
            text = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>',
                          r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
            open(path, "w", encoding="utf-8").write(text)
    # 3. ids of the AAR's R.txt that its values do not declare
    r_txt = os.path.join(unpacked, "R.txt")
    if os.path.isfile(r_txt):
        wanted = set(re.findall(r"^int id (\S+) ", open(r_txt, encoding="utf-8").read(), re.M))
        missing = sorted(wanted - declared_ids(values))
        if missing:
            os.makedirs(values, exist_ok=True)
            with open(os.path.join(values, "aapt_missing_ids.xml"), "w", encoding="utf-8") as out:
                out.write("<resources>\n")
                out.writelines('  <item type="id" name="%s"/>\n' % i for i in missing)
                out.write("</resources>\n")
    return dest


def aar_package(unpacked):
    text = open(os.path.join(unpacked, "AndroidManifest.xml"), encoding="utf-8").read()
    return re.search(r'package="([^"]+)"', text).group(1)


def main():
    os.makedirs(work, exist_ok=True)
    os.makedirs(classes, exist_ok=True)
    os.makedirs(test_classes, exist_ok=True)
    res_dirs, packages = [], set()
    for scope in sorted(os.listdir(aar_dir)):
        scope_dir = os.path.join(aar_dir, scope)
        out = test_classes if scope == "test" else classes
        for aar in sorted(os.listdir(scope_dir)):
            unpacked = unpack(os.path.join(scope_dir, aar), out)
            if scope == "compile":
                res = rewrite_res(unpacked)
                if res:
                    res_dirs.append(res)
                packages.add(aar_package(unpacked))

    r_tmp = os.path.join(target, "r-tmp")
    shutil.rmtree(r_tmp, ignore_errors=True)
    os.makedirs(r_tmp)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", manifest,
           "-I", FRAMEWORK_RES, "-S", app_res]
    for res in res_dirs:
        cmd += ["-S", res]
    cmd += ["-J", r_tmp, "-F", resource_apk]
    subprocess.run(cmd, check=True)

    r_java = open(os.path.join(r_tmp, *APP_PACKAGE.split("."), "R.java"), encoding="utf-8").read()
    shutil.rmtree(gen_r, ignore_errors=True)
    for package in sorted(packages | {APP_PACKAGE}):
        out_dir = os.path.join(gen_r, *package.split("."))
        os.makedirs(out_dir, exist_ok=True)
        text = r_java.replace("package %s;" % APP_PACKAGE, "package %s;" % package, 1)
        open(os.path.join(out_dir, "R.java"), "w", encoding="utf-8").write(text)

    config_dir = os.path.join(test_classes, "com", "android", "tools")
    os.makedirs(config_dir, exist_ok=True)
    with open(os.path.join(config_dir, "test_config.properties"), "w", encoding="utf-8") as f:
        f.write("android_merged_manifest=%s\n" % manifest)
        f.write("android_resource_apk=%s\n" % resource_apk)
        f.write("android_custom_package=%s\n" % APP_PACKAGE)


if __name__ == "__main__":
    main()
