#!/usr/bin/env python3
"""Unpacks each copied AAR under target/aars/NAME and its classes (classes.jar, libs/*.jar) into target/classes,
with the Kotlin module files that Kotlin needs to see the libraries' top-level functions. ARouter's classes
are jetified on the way, as an Android build with enableJetifier does: its support-library names become the
androidx ones, so that a Fragment built by route gets its arguments."""
import os
import sys
import struct
import zipfile

JETIFY = {b"android/support/v4/app/Fragment": b"androidx/fragment/app/Fragment",
          b"android/support/v4/app/ActivityCompat": b"androidx/core/app/ActivityCompat",
          b"android/support/v4/app/ActivityOptionsCompat": b"androidx/core/app/ActivityOptionsCompat",
          b"android/support/annotation/": b"androidx/annotation/"}


def jetify(data):
    """Rewrites the support-library names in a class file's constant pool (Utf8 entries only)."""
    out = bytearray(data[:10])
    count = struct.unpack(">H", data[8:10])[0]
    pos, i = 10, 1
    while i < count:
        tag = data[pos]
        if tag == 1:
            length = struct.unpack(">H", data[pos + 1:pos + 3])[0]
            text = data[pos + 3:pos + 3 + length]
            for old, new in JETIFY.items():
                text = text.replace(old, new)
            out += bytes([1]) + struct.pack(">H", len(text)) + text
            pos += 3 + length
        else:
            size = {3: 5, 4: 5, 5: 9, 6: 9, 7: 3, 8: 3, 9: 5, 10: 5, 11: 5, 12: 5, 15: 4, 16: 3, 17: 5, 18: 5, 19: 3, 20: 3}[tag]
            out += data[pos:pos + size]
            pos += size
        # long and double entries take two slots
        i += 2 if tag in (5, 6) else 1
    return bytes(out + data[pos:])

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
                            if entry.startswith("com/alibaba/android/arouter/") and entry.endswith(".class"):
                                path = os.path.join(classes, entry)
                                with open(path, "rb") as c:
                                    data = c.read()
                                with open(path, "wb") as c:
                                    c.write(jetify(data))
