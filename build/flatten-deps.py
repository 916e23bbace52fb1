#!/usr/bin/env python3
"""Flatten the Android (AAR / KMP) dependency graph the way Gradle would (highest version wins,
KMP root artifacts redirected to their -android/-jvm variant, POM <type> ignored in favour of the
artifact's real packaging) and write it into pom.xml between the markers
<!--BEGIN-FLAT-DEPS--> and <!--END-FLAT-DEPS-->.  Run it only when build/android-deps.txt changes;
the normal build needs only Maven.
Input lines: '<scope> group:artifact:version' (scope = compile|test|provided), '#' comments.
"""
import os, re, subprocess, sys, tempfile, xml.etree.ElementTree as ET
HERE = os.path.dirname(os.path.abspath(__file__)); PROJ = os.path.dirname(HERE)
REPO = os.path.expanduser('~/.m2/repository')
NS = '{http://maven.apache.org/POM/4.0.0}'

def vkey(v):
    return [(0, int(x)) if x.isdigit() else (-1, x) for x in re.split(r'[.\-]', v)]
def clean_version(v):
    v = (v or '').strip()
    if v.startswith('[') or v.startswith('('):
        parts = v.strip('[]()').split(',')
        v = parts[0].strip() or parts[-1].strip()
    return v
def pom_path(g, a, v):
    return os.path.join(REPO, *g.split('.'), a, v, f'{a}-{v}.pom')

def fetch(coords):
    coords = [c for c in coords if not os.path.exists(pom_path(*c))]
    if not coords: return
    with tempfile.TemporaryDirectory() as d:
        deps = ''.join(f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>pom</type>'
                       '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>'
                       for g, a, v in coords)
        open(os.path.join(d, 'pom.xml'), 'w').write(
            '<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion><groupId>x</groupId>'
            f'<artifactId>fetch</artifactId><version>1</version><dependencies>{deps}</dependencies></project>')
        r = subprocess.run(['mvn', '-q', '-B', 'dependency:resolve'], cwd=d, capture_output=True, text=True)
    for c in coords:
        if not os.path.exists(pom_path(*c)):
            subprocess.run(['mvn', '-q', '-B', 'dependency:get', '-Dtransitive=false', f'-Dartifact={c[0]}:{c[1]}:{c[2]}:pom'],
                           capture_output=True, text=True)
            if not os.path.exists(pom_path(*c)):
                MISSING.add(c)

MISSING = set()
def available_versions(g, a):
    """versions listed in the repository metadata (asks Maven to resolve an open range)."""
    with tempfile.TemporaryDirectory() as d:
        open(os.path.join(d, 'pom.xml'), 'w').write(
            '<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion><groupId>x</groupId>'
            f'<artifactId>meta</artifactId><version>1</version><dependencies><dependency><groupId>{g}</groupId><artifactId>{a}</artifactId>'
            '<version>[0,)</version><type>pom</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>'
            '</dependency></dependencies></project>')
        subprocess.run(['mvn', '-q', '-B', 'dependency:resolve'], cwd=d, capture_output=True, text=True)
    vs = set(); base = os.path.join(REPO, *g.split('.'), a)
    for f in os.listdir(base) if os.path.isdir(base) else []:
        if f.startswith('maven-metadata') and f.endswith('.xml'):
            vs |= {e.text for e in ET.parse(os.path.join(base, f)).getroot().iter('version')}
    return sorted(vs, key=vkey, reverse=True)
def resolve_available(g, a, v):
    """the requested version, or the highest lower one this repository serves (printed)."""
    fetch([(g, a, v)])
    if (g, a, v) not in MISSING: return v
    for c in available_versions(g, a):
        if vkey(c) < vkey(v) and not re.search(r'(alpha|beta|rc|dev)', c, re.I):
            fetch([(g, a, c)])
            if (g, a, c) not in MISSING:
                print(f'  {g}:{a}:{v} not served here, using {c}', file=sys.stderr); return c
    sys.exit(f'no served version of {g}:{a} <= {v}')
_pom_cache = {}
SKIP = {'dagger-lint-aar'}   # lint checks only
def read_pom(g, a, v):
    key = (g, a, v)
    if key in _pom_cache: return _pom_cache[key]
    root = ET.parse(pom_path(g, a, v)).getroot()
    pk = root.findtext(NS + 'packaging') or 'jar'
    props = {'project.version': v, 'project.groupId': g, 'pom.version': v}
    pe = root.find(NS + 'properties')
    for e in (pe if pe is not None else []): props[e.tag.replace(NS, '')] = (e.text or '').strip()
    sub = lambda s: re.sub(r'\$\{([^}]+)\}', lambda m: props.get(m.group(1), m.group(0)), s or '')
    deps = []
    d = root.find(NS + 'dependencies')
    for e in (d if d is not None else []):
        if (e.findtext(NS + 'optional') or '').strip() == 'true': continue
        sc = e.findtext(NS + 'scope') or 'compile'
        if sc in ('test', 'provided', 'system', 'import'): continue
        if e.findtext(NS + 'artifactId') in SKIP: continue
        deps.append((sub(e.findtext(NS + 'groupId')), sub(e.findtext(NS + 'artifactId')), clean_version(sub(e.findtext(NS + 'version'))), sc))
    _pom_cache[key] = (pk, deps)
    return _pom_cache[key]

def walked(g, a):
    return g.startswith(('androidx.', 'com.google.firebase', 'com.google.android.gms', 'com.google.android.datatransport')) or (g, a) in WALK_EXTRA
WALK_EXTRA = {('com.google.dagger', 'hilt-android'), ('com.google.dagger', 'dagger-lint-aar'),
              ('org.jetbrains.kotlinx', 'kotlinx-coroutines-play-services'),
              ('com.google.android.material', 'material')}

# androidx groups released in lock-step (Gradle aligns them through the constraints in its .module files)
ATOMIC = {'androidx.activity', 'androidx.lifecycle', 'androidx.room', 'androidx.navigation', 'androidx.savedstate',
          'androidx.sqlite', 'androidx.work', 'androidx.hilt', 'androidx.compose.ui', 'androidx.compose.runtime',
          'androidx.compose.foundation', 'androidx.compose.animation', 'androidx.compose.material3', 'androidx.fragment',
          'androidx.arch.core', 'androidx.concurrent', 'androidx.tracing', 'androidx.collection', 'androidx.emoji2',
          'androidx.test.espresso'}
def base(a): return re.sub(r'-(android|jvm)$', '', a)

roots = []
for line in open(os.path.join(HERE, 'android-deps.txt')):
    line = line.split('#')[0].strip()
    if not line: continue
    sc, c = line.split()
    g, a, v = c.split(':'); roots.append((sc, g, a, v))
forced = {(g, base(a)) if walked(g, a) else (g, a): v for sc, g, a, v in roots}

_conc = {}
def concrete(g, b, v):
    """(artifact, version) that carries the classes of module g:b at version v (KMP root -> its variant)."""
    if (g, b, v) in _conc: return _conc[(g, b, v)]
    fetch([(g, b, v)])
    res = None
    if (g, b, v) not in MISSING:
        pk, deps = read_pom(g, b, v)
        var = [da for dg, da, dv, dsc in deps if dg == g and da in (b + '-android', b + '-jvm')]
        res = (var[0], v) if var else (b, v)
        if var:
            fetch([(g, var[0], v)])
            if (g, var[0], v) in MISSING: res = (var[0], resolve_available(g, var[0], v))
    else:
        for cand in (b + '-android', b + '-jvm'):
            fetch([(g, cand, v)])
            if (g, cand, v) not in MISSING: res = (cand, v); break
        if res is None:
            # neither served at v: take the highest lower version the repository serves
            for cand in (b, b + '-android'):
                try:
                    vv = resolve_available(g, cand, v)
                    if cand == b: res = concrete(g, b, vv)
                    else: res = (cand, vv)
                    break
                except SystemExit:
                    continue
            if res is None: sys.exit(f'cannot resolve {g}:{b}:{v}')
    _conc[(g, b, v)] = res
    return res

best = {}            # module key (g, base) or (g, a) for plain jars -> version
leaves = {}
for sc, g, a, v in roots:
    if walked(g, a): best[(g, base(a))] = v
    else: leaves[(g, a)] = v
for it in range(30):
    edges = []; requested = {}; seen = set()
    frontier = [k for k in best]
    while frontier:
        nxt = []
        for k in frontier:
            if k in seen: continue
            seen.add(k)
            ca, cv = concrete(k[0], k[1], best[k])
            pk, deps = read_pom(k[0], ca, cv)
            for dg, da, dv, dsc in deps:
                if not dv: continue
                if walked(dg, da):
                    dk = (dg, base(da))
                    if dk == k: continue
                    edges.append((k, dk, dsc))
                    if dk not in forced and (dk not in requested or vkey(dv) > vkey(requested[dk])): requested[dk] = dv
                    if dk not in best: best[dk] = dv
                    nxt.append(dk)
                else:
                    edges.append((k, (dg, da), dsc))
                    if (dg, da) not in forced and ((dg, da) not in leaves or vkey(dv) > vkey(leaves[(dg, da)])): leaves[(dg, da)] = dv
        frontier = [x for x in nxt if x not in seen]
    changed = False
    for k, v in requested.items():
        if vkey(v) > vkey(best[k]): best[k] = v; changed = True
    gmax = {}
    for (g, b), v in best.items():
        if g in ATOMIC and (g not in gmax or vkey(v) > vkey(gmax[g])): gmax[g] = v
    for k, v in list(best.items()):
        if k[0] in ATOMIC and k not in forced and vkey(gmax[k[0]]) > vkey(v):
            # align only if the module exists at the group version
            ca, cv = concrete(k[0], k[1], gmax[k[0]])
            best[k] = gmax[k[0]]; changed = True
    if not changed: break

adj = {}
for s, d, sc in edges: adj.setdefault(s, []).append((d, sc))
def reach(starts, compile_only):
    out = set(starts); st = list(starts)
    while st:
        n = st.pop()
        for d, sc in adj.get(n, []):
            if compile_only and sc != 'compile': continue
            if d not in out: out.add(d); st.append(d)
    return out
def key_of(g, a): return (g, base(a)) if walked(g, a) else (g, a)
main_roots = [key_of(g, a) for sc, g, a, v in roots if sc in ('compile', 'provided')]
comp = reach(main_roots, True); run = reach(main_roots, False)
def scope_of(k):
    rs = {sc for sc, g, a, v in roots if key_of(g, a) == k}
    if 'provided' in rs: return 'provided'
    if k in comp: return 'compile'
    if k in run: return 'runtime'
    return 'test'

lines = []
excl = '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>'
for k in sorted(set(best) | set(leaves)):
    if k in best:
        ca, cv = concrete(k[0], k[1], best[k])
        pk = read_pom(k[0], ca, cv)[0]
        if pk == 'pom': continue
        t = '<type>aar</type>' if pk == 'aar' else ''; ex = excl
    else:
        ca, cv = k[1], leaves[k]; t = ''; ex = ''
    lines.append(f'    <dependency><groupId>{k[0]}</groupId><artifactId>{ca}</artifactId><version>{cv}</version>{t}'
                 f'<scope>{scope_of(k)}</scope>{ex}</dependency>')
pom = open(os.path.join(PROJ, 'pom.xml')).read()
new = re.sub(r'(<!--BEGIN-FLAT-DEPS-->\n).*?(\s*<!--END-FLAT-DEPS-->)', lambda m: m.group(1) + '\n'.join(lines) + '\n' + m.group(2).lstrip(' \n').rjust(len(m.group(2).lstrip(' \n'))+4), pom, flags=re.S)
open(os.path.join(PROJ, 'pom.xml'), 'w').write(new)
print(f'{len(lines)} dependencies written', file=sys.stderr)
