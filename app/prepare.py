#!/usr/bin/env python3
"""Prepares the app module's build (run by Maven in generate-sources):
1. target/src: a tree of links to the sources of src/main/java and stubs/src, less the files that
   excluded.txt leaves out of the build (one path a line, relative to src/main/java).
2. target/lib-res: copies of the libraries' res folders, rewritten into the syntax Debian's aapt knows.
3. aapt: target/generated-sources/r (top.hbsfes.tali.R and each library's R) and target/resources.apk.
"""
import os
import re
import shutil
import subprocess
import sys

app = os.path.dirname(os.path.abspath(__file__))
root = os.path.dirname(app)
target = os.path.join(app, "target")
aars = os.path.join(root, "libs", "target", "aars")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"


def link_sources():
    excluded = set()
    with open(os.path.join(app, "excluded.txt")) as f:
        for line in f:
            line = line.split("#", 1)[0].strip()
            if line:
                excluded.add(line)
    out = os.path.join(target, "src")
    shutil.rmtree(out, ignore_errors=True)
    for base, skip in ((os.path.join(root, "src", "main", "java"), excluded), (os.path.join(root, "stubs", "src"), set())):
        for d, _, files in os.walk(base):
            for f in files:
                rel = os.path.relpath(os.path.join(d, f), base)
                if rel in skip or not (f.endswith(".java") or f.endswith(".kt")):
                    continue
                dest = os.path.join(out, rel)
                os.makedirs(os.path.dirname(dest), exist_ok=True)
                os.symlink(os.path.join(d, f), dest)
    missing = [e for e in excluded if not os.path.exists(os.path.join(root, "src", "main", "java", e))]
    if missing:
        sys.exit("excluded.txt names files that don't exist: %s" % missing)


def macros(res_dirs):
    found = {}
    for res in res_dirs:
        for d, _, files in os.walk(res):
            for f in files:
                if f.endswith(".xml") and os.path.basename(d).startswith("values"):
                    text = open(os.path.join(d, f), encoding="utf-8").read()
                    for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', text):
                        found[m.group(1)] = m.group(2).strip()
    return found


def rewrite_library_res():
    out = os.path.join(target, "lib-res")
    shutil.rmtree(out, ignore_errors=True)
    libs = []
    for name in sorted(os.listdir(aars)):
        res = os.path.join(aars, name, "res")
        manifest = os.path.join(aars, name, "AndroidManifest.xml")
        package = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read()).group(1)
        if package.startswith("android.support."):
            continue  # classes only (ARouter's ActivityCompat); its resources repeat androidx's
        if os.path.isdir(res) and os.listdir(res):
            shutil.copytree(res, os.path.join(out, name))
            libs.append((package, os.path.join(out, name)))
        else:
            libs.append((package, None))
    macro = macros([d for _, d in libs if d])
    for _, res in libs:
        if not res:
            continue
        for d, _, files in os.walk(res):
            for f in files:
                if not f.endswith(".xml"):
                    continue
                path = os.path.join(d, f)
                text = open(path, encoding="utf-8").read()
                new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
                new = re.sub(r'<macro name="[^"]+">[^<]*</macro>', "", new)
                new = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macro[m.group(1)], new)
                new = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', new)
                new = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"', r'<attr name="\1"', new)
                new = new.replace("android:lStar", "android_lStar")
                if os.path.basename(d).startswith("layout"):
                    new = new.replace('"@id/', '"@+id/')
                if new != text:
                    open(path, "w", encoding="utf-8").write(new)
    attrs = os.path.join(out, "_attrs", "values")
    os.makedirs(attrs)
    with open(os.path.join(attrs, "attrs.xml"), "w") as f:
        f.write('<resources>\n    <attr name="android_lStar" format="float"/>\n</resources>\n')
    libs.append(("androidx.core", os.path.dirname(attrs)))
    return libs


def run_aapt(libs):
    gen = os.path.join(target, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", os.path.join(root, "src", "main", "AndroidManifest.xml"),
           "-I", FRAMEWORK, "-J", gen, "-F", os.path.join(target, "resources.apk"),
           "-S", os.path.join(root, "src", "main", "res")]
    for _, res in libs:
        if res:
            cmd += ["-S", res]
    packages = sorted({p for p, _ in libs if p != "top.hbsfes.tali"})
    cmd += ["--extra-packages", ":".join(packages)]
    subprocess.run(cmd, check=True)


os.makedirs(target, exist_ok=True)
# no class of a file that has since left the build may stay behind
shutil.rmtree(os.path.join(target, "classes"), ignore_errors=True)
shutil.rmtree(os.path.join(target, "test-classes"), ignore_errors=True)
# nor javac's record of the classes it made, which would delete Kotlin's class of a file once Java
shutil.rmtree(os.path.join(target, "maven-status"), ignore_errors=True)
link_sources()
run_aapt(rewrite_library_res())
