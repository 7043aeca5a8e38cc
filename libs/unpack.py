#!/usr/bin/env python3
"""Unpacks each copied AAR under target/aars/NAME and its classes (classes.jar, libs/*.jar) into target/classes,
with the Kotlin module files that Kotlin needs to see the libraries' top-level functions."""
import os
import sys
import zipfile

target = sys.argv[1]
src = os.path.join(target, "aar-files")
classes = os.path.join(target, "classes")
os.makedirs(classes, exist_ok=True)
for name in sorted(os.listdir(src)):
    if not name.endswith(".aar"):
        continue
    dest = os.path.join(target, "aars", name[:-4])
    with zipfile.ZipFile(os.path.join(src, name)) as aar:
        aar.extractall(dest)
    for root, _, files in os.walk(dest):
        for f in files:
            if f.endswith(".jar") and (f == "classes.jar" or os.path.basename(root) == "libs"):
                with zipfile.ZipFile(os.path.join(root, f)) as jar:
                    for entry in jar.namelist():
                        if (not entry.startswith("META-INF/") or entry.endswith(".kotlin_module")) and not entry.endswith("/"):
                            jar.extract(entry, classes)
