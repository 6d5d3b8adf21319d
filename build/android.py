#!/usr/bin/env python3
"""Android build step that Maven has no plugin for (called by pom.xml in generate-sources).

1. Unpacks each AAR in target/aars: its classes.jar and libs/*.jar into target/classes (so javac, kotlinc
   and surefire see them), its res/ into target/aar/NAME/res.
2. Compiles and links the library and app resources with Debian's aapt2 against framework-res.apk into
   target/resources.ap_ (with src/main/assets) and the app's R class.
3. Writes each library's R class with only the names in its R.txt and the linked values.
4. Builds libnative-lib.so from stubs/jni with gcc.
5. Writes Robolectric's test_config.properties.
"""
import os
import re
import subprocess
import sys
import zipfile

base, target = sys.argv[1], sys.argv[2]
APP = "id.lanmevia.vpnplus"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
classes = os.path.join(target, "classes")
gen = os.path.join(target, "generated-sources", "r")
work = os.path.join(target, "aar")
os.makedirs(classes, exist_ok=True)
os.makedirs(work, exist_ok=True)


def run(*cmd):
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode:
        sys.exit("%s failed:\n%s%s" % (cmd[0], result.stdout, result.stderr))


def unpack_jar(data):
    import io
    with zipfile.ZipFile(io.BytesIO(data)) as jar:
        for entry in jar.namelist():
            if entry.endswith(".class") or entry.endswith(".kotlin_module") or entry.startswith("META-INF/services/"):
                jar.extract(entry, classes)


# Newer AARs use constructs that the Android 10 aapt2 does not know.
FIXES = [(re.compile(r"<id name="), '<item type="id" name='), (re.compile(r'<macro name="[^"]*">[^<]*</macro>'), "")]


def fix_values(res):
    for folder in os.listdir(res):
        if folder.startswith("values"):
            for name in os.listdir(os.path.join(res, folder)):
                path = os.path.join(res, folder, name)
                text = open(path, encoding="utf-8").read()
                fixed = text
                for pattern, repl in FIXES:
                    fixed = pattern.sub(repl, fixed)
                if fixed != text:
                    open(path, "w", encoding="utf-8").write(fixed)


libraries = []  # (package, R.txt text, compiled resources or None)
aars = os.path.join(target, "aars")
for aar in sorted(os.listdir(aars)):
    name = aar[:-4]
    out = os.path.join(work, name)
    stamp = os.path.join(out, ".done")
    with zipfile.ZipFile(os.path.join(aars, aar)) as z:
        names = z.namelist()
        manifest = z.read("AndroidManifest.xml").decode("utf-8")
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        rtxt = z.read("R.txt").decode("utf-8") if "R.txt" in names else ""
        if not os.path.exists(stamp):
            for entry in names:
                if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                    unpack_jar(z.read(entry))
                elif entry.startswith("res/") and not entry.endswith("/"):
                    z.extract(entry, out)
            res = os.path.join(out, "res")
            if os.path.isdir(res):
                fix_values(res)
                run("aapt2", "compile", "--dir", res, "-o", os.path.join(out, "res.zip"))
            os.makedirs(out, exist_ok=True)
            open(stamp, "w").close()
    compiled = os.path.join(out, "res.zip")
    libraries.append((package, rtxt, compiled if os.path.exists(compiled) else None))

app_res = os.path.join(work, "app-res.zip")
run("aapt2", "compile", "--dir", os.path.join(base, "src/main/res"), "-o", app_res)
link = ["aapt2", "link", "-I", FRAMEWORK, "--manifest", os.path.join(base, "src/main/AndroidManifest.xml"),
        "-o", os.path.join(target, "resources.ap_"), "--java", gen, "--output-text-symbols",
        os.path.join(target, "R.txt"), "--auto-add-overlay", "--no-version-vectors", "-A", os.path.join(base, "src/main/assets")]
for _, _, compiled in libraries:
    if compiled:
        link += ["-R", compiled]
link += ["-R", app_res]
run(*link)

values = {}
for line in open(os.path.join(target, "R.txt"), encoding="utf-8"):
    kind, rtype, name, value = line.rstrip("\n").split(" ", 3)
    values[(rtype, name)] = (kind, value)

fields = {}
for package, rtxt, _ in libraries:
    if package == APP:
        continue
    for line in rtxt.splitlines():
        if line.strip():
            _, rtype, name, _ = line.split(" ", 3)
            if (rtype, name) in values:
                fields.setdefault(package, {}).setdefault(rtype, {})[name] = values[(rtype, name)]
for package, types in fields.items():
    folder = os.path.join(gen, *package.split("."))
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, "R.java"), "w", encoding="utf-8") as java:
        java.write("package %s;\n\npublic final class R {\n" % package)
        for rtype, members in sorted(types.items()):
            java.write("  public static final class %s {\n" % rtype)
            for name, (kind, value) in sorted(members.items()):
                if kind == "int[]":
                    value = "new int[] " + value
                java.write("    public static %s %s = %s;\n" % (kind, name, value))
            java.write("  }\n")
        java.write("}\n")

jni = os.path.join(base, "stubs", "jni")
if os.path.isdir(jni):
    java_home = os.environ.get("JAVA_HOME") or os.path.dirname(os.path.dirname(os.path.realpath(
        subprocess.run(["which", "javac"], capture_output=True, text=True).stdout.strip())))
    native = os.path.join(target, "native")
    os.makedirs(native, exist_ok=True)
    sources = [os.path.join(jni, f) for f in sorted(os.listdir(jni)) if f.endswith(".c")]
    run("gcc", "-shared", "-fPIC", "-O2", "-I", os.path.join(java_home, "include"),
        "-I", os.path.join(java_home, "include", "linux"), "-o", os.path.join(native, "libnative-lib.so"), *sources)

config = os.path.join(target, "test-classes", "com", "android", "tools")
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, "test_config.properties"), "w", encoding="utf-8") as props:
    props.write("android_resource_apk=%s\n" % os.path.join(target, "resources.ap_"))
    props.write("android_merged_manifest=%s\n" % os.path.join(base, "src/main/AndroidManifest.xml"))
    props.write("android_custom_package=%s\n" % APP)
