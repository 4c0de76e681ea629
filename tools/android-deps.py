#!/usr/bin/env python3
"""Flatten Android/KMP dependencies for a Maven build.

Maven cannot follow AndroidX/KMP POMs transitively: they point at AAR-only modules without
<type>aar</type>, use exact version ranges ([1.7.6]) that need maven-metadata.xml, and KMP root
modules only redirect (via Gradle module metadata) to their -android/-jvm variant.

This tool resolves the graph the way Gradle would for an Android app (Gradle module metadata
first, POM as fallback, highest version wins, dependency constraints honoured), fetching only
.pom/.module files through Maven itself, and writes a flat list of <dependency> elements (each
with <type>aar|jar</type> and a *:* exclusion, so Maven does no transitive resolution) between
the markers in pom.xml.

usage: tools/android-deps.py deps.txt pom.xml
deps.txt lines: "<scope> group:artifact:version"  (scope: compile | test | pin | exclude); '#' comments.
"pin" forces a version wherever the module appears; "pin group:*:version" forces a whole group.
"exclude group:artifact:*" (or "group:*:*") drops a module, and what only it brings, wherever it appears.
"""
import json, os, re, subprocess, sys, tempfile, xml.etree.ElementTree as ET

REPO = os.environ.get("M2_REPO", os.path.expanduser("~/.m2/repository"))
BEGIN, END = "<!-- BEGIN GENERATED ANDROID DEPS -->", "<!-- END GENERATED ANDROID DEPS -->"
NS = "{http://maven.apache.org/POM/4.0.0}"


def vkey(v):
    parts = re.split(r"[.\-]", v)
    out = []
    for p in parts:
        if p.isdigit():
            out.append((2, int(p), ""))
        else:
            m = re.match(r"([a-zA-Z]+)(\d*)", p)
            q = (m.group(1).lower() if m else p.lower())
            rank = {"alpha": -4, "a": -4, "beta": -3, "b": -3, "rc": -2, "cr": -2}.get(q, -1)
            out.append((1, rank, int(m.group(2)) if m and m.group(2) else 0))
    return out


PINS = {}
EXCLUDES = set()
def excluded(g, a):
    return (g, a) in EXCLUDES or (g, "*") in EXCLUDES


def vmax(a, b, ga=None):
    if ga in PINS: return PINS[ga]
    if ga and (ga[0], "*") in PINS: return PINS[(ga[0], "*")]
    if a is None: return b
    if b is None: return a
    return a if vkey(a) >= vkey(b) else b


def clean_version(v):
    if v is None: return None
    m = re.search(r"\d[\w.\-]*", v)  # "[1.7.6]" -> 1.7.6, "[1.0,2.0)" -> 1.0
    return m.group(0).rstrip(",") if m else None


def path(g, a, v, ext):
    return os.path.join(REPO, g.replace(".", "/"), a, v, f"{a}-{v}.{ext}")


MISSES = set()
def mvn_fetch(gavs, ext):
    """Download .pom or .module files for (g,a,v) through Maven (one invocation per batch)."""
    todo = sorted({x for x in gavs if not os.path.exists(path(*x, ext)) and (x, ext) not in MISSES})
    if not todo: return
    deps = "".join(
        f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>{ext}</type>"
        "<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>"
        for g, a, v in todo)
    d = tempfile.mkdtemp()
    with open(os.path.join(d, "pom.xml"), "w") as f:
        f.write("<project><modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>fetch</artifactId>"
                f"<version>1</version><dependencies>{deps}</dependencies></project>")
    r = subprocess.run(["mvn", "-q", "-B", "-f", os.path.join(d, "pom.xml"),
                        f"-Dmaven.repo.local={REPO}", "dependency:resolve"], capture_output=True, text=True)
    if r.returncode != 0:
        missing = {(g, a, v) for g, a, v in re.findall(r"([\w.\-]+):([\w.\-]+):%s:([\w.\-]+)" % ext, r.stdout + r.stderr)}
        missing &= set(todo)
        if not missing:
            missing = set(todo) if len(todo) == 1 else set()
        for x in missing:
            MISSES.add((x, ext)); sys.stderr.write(f"  (registry has no .{ext} for {':'.join(x)})\n")
        rest = [x for x in todo if x not in missing]
        if rest and missing: mvn_fetch(rest, ext)
        elif rest:  # unknown failure: one by one
            for x in rest: mvn_fetch([x], ext)


def pom_info(g, a, v, seen_parents=None):
    """Return (packaging, props, depMgmt, deps, has_gradle_metadata) of an effective-enough POM."""
    p = path(g, a, v, "pom")
    if not os.path.exists(p):
        return None
    txt = open(p, encoding="utf-8", errors="replace").read()
    root = ET.fromstring(re.sub(r"\sxmlns=\"[^\"]+\"", "", txt, count=1))
    props, mgmt = {}, {}
    par = root.find("parent")
    if par is not None:
        pg, pa, pv = par.findtext("groupId"), par.findtext("artifactId"), par.findtext("version")
        if not os.path.exists(path(pg, pa, pv, "pom")): mvn_fetch([(pg, pa, pv)], "pom")
        pi = pom_info(pg, pa, pv)
        if pi: props.update(pi[1]); mgmt.update(pi[2])
        props.update({"project.parent.version": pv, "parent.version": pv})
    pr = root.find("properties")
    if pr is not None:
        for e in pr: props[e.tag] = (e.text or "").strip()
    props.update({"project.version": v, "version": v, "project.groupId": g, "pom.version": v})
    def interp(s):
        for _ in range(5):
            if s is None or "${" not in s: break
            s = re.sub(r"\$\{([^}]+)\}", lambda m: props.get(m.group(1), m.group(0)), s)
        return s
    dm = root.find("dependencyManagement/dependencies")
    if dm is not None:
        for d in dm.findall("dependency"):
            dg, da, dv = interp(d.findtext("groupId")), interp(d.findtext("artifactId")), interp(d.findtext("version"))
            if (d.findtext("scope") or "").strip() == "import":
                if not os.path.exists(path(dg, da, dv, "pom")): mvn_fetch([(dg, da, dv)], "pom")
                bi = pom_info(dg, da, dv)
                if bi: mgmt.update(bi[2])
            else:
                mgmt[(dg, da)] = dv
    deps = []
    ds = root.find("dependencies")
    if ds is not None:
        for d in ds.findall("dependency"):
            scope = (d.findtext("scope") or "compile").strip()
            if scope not in ("compile", "runtime") or (d.findtext("optional") or "").strip() == "true":
                continue
            dg, da = interp(d.findtext("groupId")), interp(d.findtext("artifactId"))
            dv = interp(d.findtext("version")) or mgmt.get((dg, da))
            dv = clean_version(dv)
            if dv and "${" not in dv: deps.append((dg, da, dv))
            else: sys.stderr.write(f"  warn: no version for {dg}:{da} in {g}:{a}:{v}\n")
    return (interp(root.findtext("packaging")) or "jar", props, mgmt, deps,
            "published-with-gradle-metadata" in txt)


def pick_variant(variants):
    best, bs = None, -99
    for v in variants:
        at = v.get("attributes", {})
        if at.get("org.gradle.category", "library") != "library": continue
        usage = at.get("org.gradle.usage", "")
        if usage not in ("java-runtime", "java-api"): continue
        plat = at.get("org.jetbrains.kotlin.platform.type")
        if plat not in (None, "androidJvm", "jvm"): continue
        s = (2 if usage == "java-runtime" else 0) + {"androidJvm": 4, None: 3, "jvm": 1}[plat]
        env = at.get("org.gradle.jvm.environment")
        if env == "android": s += 1
        if at.get("com.android.build.api.attributes.BuildTypeAttr") == "debug": s -= 5
        if s > bs: best, bs = v, s
    return best


NODES = {}
def node(g, a, v):
    """-> dict(kind='aar'|'jar'|None, deps=[(g,a,v)], constraints=[(g,a,v)])"""
    k = (g, a, v)
    if k in NODES: return NODES[k]
    if not os.path.exists(path(g, a, v, "pom")): mvn_fetch([k], "pom")
    pi = pom_info(g, a, v)
    n = {"kind": None, "deps": [], "constraints": []}
    if pi is None:
        sys.stderr.write(f"  MISSING pom {g}:{a}:{v}\n"); n["missing"] = True; NODES[k] = n; return n
    packaging, _, _, pdeps, gradle = pi
    mod = path(g, a, v, "module")
    if gradle and not os.path.exists(mod): mvn_fetch([k], "module")
    if gradle and os.path.exists(mod):
        m = json.load(open(mod))
        var = pick_variant(m.get("variants", []))
        if var is None:
            sys.stderr.write(f"  warn: no JVM/Android variant in {g}:{a}:{v}\n")
        elif "available-at" in var:
            t = var["available-at"]; n["deps"].append((t["group"], t["module"], t["version"]))
        else:
            files = [f["url"] for f in var.get("files", [])]
            if files: n["kind"] = "aar" if files[0].endswith(".aar") else "jar"
            platform_mgmt = {}
            for d in var.get("dependencies", []):
                if d.get("attributes", {}).get("org.gradle.category") in ("platform", "enforced-platform"):
                    ver = d.get("version", {}); bv = clean_version(ver.get("strictly") or ver.get("requires"))
                    if bv:
                        if not os.path.exists(path(d["group"], d["module"], bv, "pom")):
                            mvn_fetch([(d["group"], d["module"], bv)], "pom")
                        bi = pom_info(d["group"], d["module"], bv)
                        if bi: platform_mgmt.update(bi[2])
            for d in var.get("dependencies", []):
                if d.get("attributes", {}).get("org.gradle.category") in ("platform", "enforced-platform"): continue
                ver = d.get("version", {})
                dv = clean_version(ver.get("strictly") or ver.get("requires") or ver.get("prefers")
                                   or platform_mgmt.get((d["group"], d["module"])))
                if dv: n["deps"].append((d["group"], d["module"], dv))
                else: sys.stderr.write(f"  warn: no version for {d['group']}:{d['module']} in {g}:{a}:{v}\n")
            for d in var.get("dependencyConstraints", []):
                ver = d.get("version", {})
                dv = clean_version(ver.get("strictly") or ver.get("requires") or ver.get("prefers"))
                if dv: n["constraints"].append((d["group"], d["module"], dv))
    else:
        n["kind"] = {"aar": "aar", "jar": "jar", "bundle": "jar", "pom": None}.get(packaging, "jar")
        n["deps"] = pdeps
    NODES[k] = n
    return n


def resolve(roots):
    """roots: [(g,a,v)] -> {(g,a): version} reachable, highest version wins, constraints applied."""
    floor = {}
    for _ in range(30):
        best, seen, frontier, cons = dict(floor), set(), list(roots), {}
        for g, a, v in roots: best[(g, a)] = vmax(best.get((g, a)), v)
        while frontier:
            mvn_fetch([(g, a, best.get((g, a)) or v) for g, a, v in frontier], "pom")
            nxt = []
            for g, a, v in frontier:
                if excluded(g, a): continue
                v = best[(g, a)] = vmax(best.get((g, a)), v, (g, a))
                if (g, a, v) in seen: continue
                seen.add((g, a, v))
                n = node(g, a, v)
                nxt += n["deps"]
                for cg, ca, cv in n["constraints"]: cons[(cg, ca)] = vmax(cons.get((cg, ca)), cv)
            frontier = nxt
        reach = {(g, a) for g, a, v in seen}
        result = {ga: best[ga] for ga in reach}
        new_floor = dict(result)
        for ga, cv in cons.items():
            if ga in reach: new_floor[ga] = vmax(new_floor[ga], cv, ga)
        # only keep versions actually selected; re-walk until nothing changes
        if new_floor == floor: return result
        floor = new_floor
    raise SystemExit("did not converge")


def main():
    deps_file, pom_file = sys.argv[1], sys.argv[2]
    roots = {"compile": [], "test": [], "pin": [], "exclude": []}
    for line in open(deps_file):
        line = line.split("#")[0].strip()
        if not line: continue
        scope, gav = line.split()
        roots[scope].append(tuple(gav.split(":")))
    PINS.update({(g, a): v for g, a, v in roots["pin"]})
    EXCLUDES.update({(g, a) for g, a, v in roots["exclude"]})
    comp = resolve(roots["compile"])
    allr = resolve(roots["compile"] + roots["test"])
    for ga, v in comp.items():  # compile wins for shared modules, at the higher version
        allr[ga] = vmax(allr.get(ga), v)
    out, bad = [], []
    for (g, a), v in sorted(allr.items()):
        n = node(g, a, v)
        if n.get("missing"): bad.append(f"{g}:{a}:{v}")
        if n["kind"] is None: continue  # KMP root / redirect / BOM: no artifact of its own
        scope = "" if (g, a) in comp else "<scope>test</scope>"
        typ = "<type>aar</type>" if n["kind"] == "aar" else ""
        out.append(f"    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{typ}{scope}"
                   "<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>")
    pom = open(pom_file).read()
    i, j = pom.index(BEGIN) + len(BEGIN), pom.index(END)
    pom = pom[:i] + "\n" + "\n".join(out) + "\n    " + pom[j:]
    open(pom_file, "w").write(pom)
    naar = sum(1 for l in out if "<type>aar" in l)
    print(f"{len(out)} dependencies written ({naar} aar, {len(out)-naar} jar; "
          f"{sum(1 for l in out if '<scope>test' in l)} test-only)")
    if bad:
        print("NOT SERVED by the registry (raise/pin a version in the deps file):\n  " + "\n  ".join(bad))
        sys.exit(2)


if __name__ == "__main__":
    main()
