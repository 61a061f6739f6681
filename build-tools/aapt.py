#!/usr/bin/env python3
"""Android resources for the Maven build; exec-maven-plugin runs it at generate-sources.

  python3 build-tools/aapt.py <target dir>

Inputs (made at initialize by maven-dependency-plugin): target/aar/main/*.aar (runtime scope),
target/aar/all/*.aar (test scope), target/build/cp-*.txt (jar class paths).
Steps: unzip the AARs; copy the app's and the libraries' res/ and repair what Debian's aapt (v1, API 29
framework) rejects; pin R.java's ids with a generated values/public.xml; link once into target/resources.ap_;
write one R class per library package (target/generated-sources/r) with the final ids; write Robolectric's
com/android/tools/test_config.properties and the class paths (target/build/classpath.properties).
"""
import hashlib, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else os.path.join(ROOT, "target"))
B = os.path.join(T, "build")
APP_PKG = "com.zalnenor.clarin"
APP_RES = os.path.join(ROOT, "src/main/res")
MANIFEST = os.path.join(ROOT, "src/main/AndroidManifest.xml")
APP_R = os.path.join(ROOT, "src/main/java", *APP_PKG.split("."), "R.java")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
MAX_API = 29  # the framework-res.apk of Debian's aapt
GEN_R = os.path.join(T, "generated-sources/r")
APK = os.path.join(T, "resources.ap_")
ANY_FORMAT = "reference|string|integer|boolean|color|float|dimension|fraction"


def read(p):
    with open(p, encoding="utf-8") as f:
        return f.read()


def write(p, s):
    os.makedirs(os.path.dirname(p), exist_ok=True)
    with open(p, "w", encoding="utf-8") as f:
        f.write(s)


def xml_files(res):
    for d in sorted(os.listdir(res)):
        if os.path.isdir(os.path.join(res, d)):
            for f in sorted(os.listdir(os.path.join(res, d))):
                if f.endswith(".xml"):
                    yield d, f, os.path.join(res, d, f)


# ---------------------------------------------------------------- AARs
def unpack(aar):
    d = os.path.join(B, "aar", os.path.basename(aar)[:-4])
    if not os.path.exists(os.path.join(d, ".done")):
        shutil.rmtree(d, ignore_errors=True)
        with zipfile.ZipFile(aar) as z:
            z.extractall(d)
        write(os.path.join(d, ".done"), "")
    jars = [os.path.join(d, "classes.jar")] if os.path.exists(os.path.join(d, "classes.jar")) else []
    libs = os.path.join(d, "libs")
    if os.path.isdir(libs):
        jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith(".jar")]
    m = re.search(r'package="([^"]+)"', read(os.path.join(d, "AndroidManifest.xml")))
    return {"name": os.path.basename(d), "dir": d, "jars": jars, "pkg": m.group(1) if m else None}


# ---------------------------------------------------------------- repairs for aapt v1
def framework_attrs():
    cache = os.path.join(B, "framework-attrs.txt")
    if not os.path.exists(cache):
        out = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True, check=True).stdout
        write(cache, "\n".join(sorted(set(re.findall(r"spec resource 0x\w+ android:attr/(\w+): flags=0x40000000", out)))))
    return set(read(cache).split())


def api_of(folder):
    m = re.search(r"-v(\d+)(-|$)", folder)
    return int(m.group(1)) if m else 0


def repair(src, dst, fw):
    """Copy res dir src to dst, rewritten so that aapt v1 accepts it."""
    shutil.rmtree(dst, ignore_errors=True)
    folders = [d for d in sorted(os.listdir(src)) if os.path.isdir(os.path.join(src, d)) and api_of(d) <= MAX_API]
    for d in folders:  # folders qualified above API 29 are dropped: an API-29 device never reads them
        shutil.copytree(os.path.join(src, d), os.path.join(dst, d))
    os.makedirs(os.path.join(dst, "values"), exist_ok=True)
    macros, plus_ids, value_ids = {}, set(), set()
    for d, f, p in xml_files(dst):
        s = read(p)
        if d.startswith("values"):
            for name, val in re.findall(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', s, re.S):
                macros[name] = val.strip()
            for tag in re.findall(r"<item\b[^>]*>", s):
                if re.search(r'\stype="id"', tag):
                    value_ids.add(re.search(r'\sname="([^"]+)"', tag).group(1))
            value_ids.update(re.findall(r'<id\s+name="([^"]+)"', s))
        else:
            plus_ids.update(re.findall(r"@\+id/([\w.]+)", s))

    def unknown_android_attr(m):
        return m.group(1) not in fw

    for d, f, p in xml_files(dst):
        s0 = s = read(p)
        for _ in range(5):  # macros may name macros
            s = re.sub(r"@macro/([\w.]+)", lambda m: macros.get(m.group(1), m.group(0)), s)
        if d.startswith("values"):
            s = re.sub(r'\s*<macro\s+name="[^"]+"\s*>.*?</macro>', "", s, flags=re.S)
            s = re.sub(r"<id\b([^>]*?)\s*/>", r'<item type="id"\1/>', s)
            s = re.sub(r"<id\b([^>]*?)>\s*</id>", r'<item type="id"\1/>', s)
            s = re.sub(r'<dimen(\s+name="[^"]+")\s*>\s*(-?[0-9.]+%p?)\s*</dimen>',
                       r'<item type="dimen"\1 format="fraction">\2</item>', s)

            def attr(m):  # <attr name="android:x" ...>: no format; one newer than the framework becomes local
                n = re.search(r'\sname="android:(\w+)"', m.group(1))
                if not n:
                    return m.group(0)
                rest = re.sub(r'\s+(format|name)="[^"]*"', "", m.group(1))
                if n.group(1) in fw:
                    return '<attr name="android:%s"%s>' % (n.group(1), rest)
                return '<attr name="android_%s" format="%s"%s>' % (n.group(1), ANY_FORMAT, rest)
            s = re.sub(r"<attr\b([^>]*)>", attr, s)
            # style items for framework attributes newer than the framework: dropped
            s = re.sub(r'\s*<item\s+name="android:(\w+)"[^>]*?(/>|>.*?</item>)',
                       lambda m: "" if unknown_android_attr(m) else m.group(0), s, flags=re.S)
        else:
            s = re.sub(r'\s+android:(\w+)="[^"]*"', lambda m: "" if unknown_android_attr(m) else m.group(0), s)
        if s != s0:
            write(p, s)
    ids = sorted(plus_ids - value_ids)  # an @id/x may come before its @+id/x: declare them all first
    write(os.path.join(dst, "values", "zz_aapt_ids.xml"),
          "<resources>\n%s</resources>\n" % "".join('  <item type="id" name="%s"/>\n' % i for i in ids))


# ---------------------------------------------------------------- app ids pinned to R.java
def defined_resources(res):
    """(type, name) of every resource that the res dir defines."""
    tags = {"string-array": "array", "integer-array": "array", "declare-styleable": "styleable"}
    out = set()
    for d in sorted(os.listdir(res)):
        dp = os.path.join(res, d)
        if not os.path.isdir(dp):
            continue
        typ = d.split("-")[0]
        for f in sorted(os.listdir(dp)):
            p = os.path.join(dp, f)
            if typ != "values":
                out.add((typ, f.split(".")[0]))
            if not f.endswith(".xml"):
                continue
            s = read(p)
            out.update(("id", i) for i in re.findall(r"@\+id/([\w.]+)", s))
            if typ == "values":
                body = re.sub(r"<!--.*?-->", "", s, flags=re.S)
                depth = 0  # top-level children of <resources> only
                for m in re.finditer(r"<(/?)([\w-]+)([^>]*?)(/?)>", body):
                    close, tag, attrs, selfclose = m.groups()
                    if close:
                        depth -= 1
                        continue
                    if depth == 1 and tag not in ("eat-comment", "public", "skip"):
                        n = re.search(r'\sname="([^"]+)"', attrs)
                        t = re.search(r'\stype="([^"]+)"', attrs) if tag == "item" else None
                        if n:
                            out.add((t.group(1) if t else tags.get(tag, tag), n.group(1)))
                    if not selfclose and tag != "?xml":
                        depth += 1
    return out


def app_r_entries():
    entries, typ = [], None
    for line in read(APP_R).splitlines():
        m = re.match(r"\s*public static final class (\w+)", line)
        if m:
            typ = m.group(1)
        m = re.match(r"\s*public static int (\w+) = (-?\d+);", line)
        if m and typ:
            entries.append((typ, m.group(1), int(m.group(2))))
    return entries


def pin_app_ids(app_copy):
    defined = {}
    for typ, name in defined_resources(app_copy):
        defined[(typ, re.sub(r"[.-]", "_", name))] = name
    lines = ['  <public type="%s" name="%s" id="0x%08x"/>\n' % (t, defined[(t, f)], v)
             for t, f, v in app_r_entries() if (t, f) in defined]
    write(os.path.join(app_copy, "values", "zz_public.xml"), "<resources>\n%s</resources>\n" % "".join(lines))
    return len(lines)


# ---------------------------------------------------------------- link and R classes
def link(res_dirs, manifest):
    scratch = os.path.join(B, "aapt")
    shutil.rmtree(scratch, ignore_errors=True)
    os.makedirs(os.path.join(scratch, "java"))
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-crunch", "-M", manifest, "-I", FRAMEWORK]
    for r in res_dirs:
        cmd += ["-S", r]
    cmd += ["-J", os.path.join(scratch, "java"), "--output-text-symbols", scratch, "-F", APK]
    return subprocess.run(cmd, capture_output=True, text=True), os.path.join(scratch, "R.txt")


def parse_rtxt(p):
    sym = {}
    for line in read(p).splitlines():
        m = re.match(r"(int\[\]|int) (\w+) (\w+) (.*)", line)
        if m:
            sym[(m.group(2), m.group(3))] = (m.group(1), m.group(4).strip())
    return sym


def write_library_r(libs, final):
    shutil.rmtree(GEN_R, ignore_errors=True)
    by_pkg = {}
    for lib in libs:
        rtxt = os.path.join(lib["dir"], "R.txt")
        if lib["pkg"] and lib["pkg"] != APP_PKG and os.path.exists(rtxt):
            by_pkg.setdefault(lib["pkg"], {}).update((k, v[0]) for k, v in parse_rtxt(rtxt).items())
    missing = 0
    for pkg, keys in sorted(by_pkg.items()):
        if not keys:
            continue
        out = ["package %s;\n\npublic final class R {\n  private R() {}\n" % pkg]
        for typ in sorted({t for t, _ in keys}):
            out.append("\n  public static final class %s {\n    private %s() {}\n" % (typ, typ))
            for t, name in sorted(k for k in keys if k[0] == typ):
                kind, val = final.get((t, name), (keys[(t, name)], None))
                if val is None:  # not linked (e.g. only in a folder above API 29)
                    missing += 1
                    val = "{ }" if kind == "int[]" else "0"
                out.append("    public static %s %s = %s;\n" % (kind, name, val))
            out.append("  }\n")
        out.append("}\n")
        write(os.path.join(GEN_R, *pkg.split("."), "R.java"), "".join(out))
    return len(by_pkg), missing


def stamp_of(paths, extra):
    h = hashlib.sha1(extra.encode())
    for top in paths:
        for dp, dns, fns in os.walk(top) if os.path.isdir(top) else [(os.path.dirname(top), [], [os.path.basename(top)])]:
            dns.sort()
            for f in sorted(fns):
                p = os.path.join(dp, f)
                if os.path.exists(p):
                    st = os.stat(p)
                    h.update(("%s %d %d\n" % (p, st.st_size, st.st_mtime_ns)).encode())
    return h.hexdigest()


def main():
    os.makedirs(B, exist_ok=True)
    main_names = set(os.listdir(os.path.join(T, "aar/main")))
    all_aars = sorted(os.listdir(os.path.join(T, "aar/all")))
    libs = [dict(unpack(os.path.join(T, "aar/all", a)), main=a in main_names) for a in all_aars]
    main_libs = [l for l in libs if l["main"]]

    # class paths
    def cp(name):
        p = os.path.join(B, name)
        return [e for e in read(p).strip().split(os.pathsep) if e] if os.path.exists(p) else []
    uniq = lambda xs: list(dict.fromkeys(xs))
    main_jars = uniq(cp("cp-main.txt") + cp("cp-runtime.txt") + [j for l in main_libs for j in l["jars"]])
    test_jars = uniq(cp("cp-test.txt") + [j for l in libs for j in l["jars"]])
    classes, test_classes = os.path.join(T, "classes"), os.path.join(T, "test-classes")
    config_dir = os.path.join(B, "test-config")
    props = {
        "cp.kotlin": main_jars,
        "cp.javac": [classes] + main_jars,
        "cp.test.kotlin": [classes] + test_jars,
        "cp.test.javac": [test_classes, classes] + test_jars,
    }
    text = "".join("%s=%s\n" % (k, os.pathsep.join(v)) for k, v in props.items())
    text += "cp.surefire=%s\n" % ",".join([j for l in libs for j in l["jars"]] + [config_dir])
    write(os.path.join(B, "classpath.properties"), text)

    # Robolectric (binary resources) reads this from the test class path
    assets = os.path.join(ROOT, "src/main/assets")
    if not os.path.isdir(assets):
        assets = os.path.join(B, "assets")
        os.makedirs(assets, exist_ok=True)
    write(os.path.join(config_dir, "com/android/tools/test_config.properties"),
          "android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_merged_assets=%s\nandroid_custom_package=%s\n"
          % (MANIFEST, APK, assets, APP_PKG))

    # resources: skipped when nothing that feeds them changed
    stamp = stamp_of([APP_RES, MANIFEST, APP_R, os.path.abspath(__file__)], " ".join(all_aars))
    stamp_file = os.path.join(B, "res.stamp")
    if os.path.exists(stamp_file) and read(stamp_file) == stamp and os.path.exists(APK) and os.path.isdir(GEN_R):
        print("aapt.py: resources up to date")
        return
    if os.path.exists(stamp_file):
        os.remove(stamp_file)
    fw = framework_attrs()
    script = hashlib.sha1(read(os.path.abspath(__file__)).encode()).hexdigest()
    app_copy = os.path.join(B, "res", "0app")
    if os.path.isdir(APP_RES):
        repair(APP_RES, app_copy, fw)
    else:
        shutil.rmtree(app_copy, ignore_errors=True)
        os.makedirs(os.path.join(app_copy, "values"))
    pinned = pin_app_ids(app_copy)
    res_dirs = [app_copy]  # the first -S wins: the app's res first
    for lib in main_libs:
        src = os.path.join(lib["dir"], "res")
        if os.path.isdir(src) and os.listdir(src):
            dst = os.path.join(B, "res", lib["name"])
            if not os.path.exists(dst + ".done") or read(dst + ".done") != script:  # kept while this script is
                repair(src, dst, fw)
                write(dst + ".done", script)
            res_dirs.append(dst)
    r, rtxt = link(res_dirs, MANIFEST)
    if r.returncode != 0:
        missing = set(re.findall(r"AndroidManifest\.xml:\d+: error: Error: No resource found that matches the given name "
                                 r"\(at '\w+' with value '(@[\w./]+)'\)", r.stderr))
        if not missing:
            sys.stderr.write(r.stdout + r.stderr)
            sys.exit("aapt.py: aapt package failed")
        # res/ still lacks what the manifest names: link a copy without those attributes (the tests need them)
        sys.stderr.write(r.stderr)
        print("aapt.py: WARNING: src/main/res lacks %s: linked without them; the app cannot run like this"
              % ", ".join(sorted(missing)))
        partial = re.sub(r'\s+android:\w+="(%s)"' % "|".join(re.escape(m) for m in missing), "", read(MANIFEST))
        write(os.path.join(B, "partial", "AndroidManifest.xml"), partial)
        r, rtxt = link(res_dirs, os.path.join(B, "partial", "AndroidManifest.xml"))
        if r.returncode != 0:
            sys.stderr.write(r.stdout + r.stderr)
            sys.exit("aapt.py: aapt package failed")
        stamp = ""  # link again next time
    packages, missing_syms = write_library_r(main_libs, parse_rtxt(rtxt))
    print("aapt.py: linked %d res dirs, %d app ids pinned to R.java, R classes for %d library packages%s"
          % (len(res_dirs), pinned, packages, " (%d symbols missing)" % missing_syms if missing_syms else ""))
    if stamp:
        write(stamp_file, stamp)


if __name__ == "__main__":
    main()
