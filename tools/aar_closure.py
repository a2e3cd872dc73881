#!/usr/bin/env python3
"""Flat dependency list for AndroidX/Material AARs under Maven.

Why: many Google POMs (material, constraintlayout, ...) omit <type>aar</type> on their AAR
dependencies, so Maven asks for .jar files that do not exist; and Maven's nearest-wins mediation
picks older versions than Gradle would. This script asks Maven (dependency:tree, collection only,
no download of artifacts) for the graph, takes the highest version requested of every
groupId:artifactId (Gradle-like), repeats until stable, reads each artifact's real packaging
from its POM, and prints <dependency> entries (real type, transitive resolution cut with *:*)
to paste into the pom.

usage: tools/aar_closure.py [--pin g:a:v ...] [--skip-group PREFIX ...] g:a:v [g:a:v ...]
"""
import os, re, subprocess, sys, tempfile

M2 = os.path.expanduser('~/.m2/repository')
TREE = 'org.apache.maven.plugins:maven-dependency-plugin:3.6.1:tree'


def vkey(v):
    # numeric parts compare as numbers; a pre-release suffix sorts below the release
    return [(2, int(p), '') if p.isdigit() else (0, 0, p) for p in re.split(r'[.\-]', v)] + [(1, 0, '')]


def packaging(g, a, v):
    pom = f'{M2}/{g.replace(".", "/")}/{a}/{v}/{a}-{v}.pom'
    if not os.path.exists(pom):
        subprocess.run(['mvn', '-q', 'dependency:get', f'-Dartifact={g}:{a}:{v}:pom', '-Dtransitive=false'],
                       capture_output=True)
    try:
        m = re.search(r'<packaging>\s*([\w.]+)\s*</packaging>', open(pom).read())
    except OSError:
        sys.exit(f'no POM served for {g}:{a}:{v}')
    return m.group(1) if m else 'jar'


def dep(g, a, v, t, excl=''):
    return (f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
            f'<type>{t}</type>{excl}</dependency>')


def main(argv):
    pins, skips, roots = {}, [], []
    it = iter(argv)
    for x in it:
        if x == '--pin':
            g, a, v = next(it).split(':'); pins[(g, a)] = v
        elif x == '--skip-group':
            skips.append(next(it))
        else:
            roots.append(tuple(x.split(':')[:3]))
    chosen = {}
    for _ in range(10):
        d = tempfile.mkdtemp()
        mgmt = ''.join(dep(g, a, v, t) for (g, a), v in chosen.items() for t in ('jar', 'aar'))
        # the program is AndroidX: support-library artifacts that old POMs ask for are left out
        nosupport = ('<exclusions><exclusion><groupId>com.android.support</groupId>'
                     '<artifactId>*</artifactId></exclusion></exclusions>')
        deps = ''.join(dep(g, a, chosen.get((g, a), v), packaging(g, a, chosen.get((g, a), v)), nosupport)
                       for g, a, v in roots)
        open(f'{d}/pom.xml', 'w').write(
            '<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
            '<groupId>closure</groupId><artifactId>closure</artifactId><version>1</version><packaging>pom</packaging>'
            f'<dependencyManagement><dependencies>{mgmt}</dependencies></dependencyManagement>'
            f'<dependencies>{deps}</dependencies></project>')
        r = subprocess.run(['mvn', '-q', '-B', TREE, '-Dverbose', f'-DoutputFile={d}/tree.txt'],
                           cwd=d, capture_output=True, text=True)
        if r.returncode:
            sys.exit(r.stdout[-4000:])
        want = {}
        for line in open(f'{d}/tree.txt').read().splitlines()[1:]:
            m = re.search(r'([\w.\-]+):([\w.\-]+):(jar|aar|pom|bundle)(?::[\w.\-]+)?:([\w.\-]+):'
                          r'(compile|runtime|provided|test|system)', line)
            if not m:
                continue
            g, a, _, v, _ = m.groups()
            mm = re.search(r'version managed from ([\w.\-]+)', line)
            if mm and vkey(mm.group(1)) > vkey(v):
                v = mm.group(1)
            v = pins.get((g, a), v)
            if (g, a) not in want or vkey(v) > vkey(want[(g, a)]):
                want[(g, a)] = v
        for g, a, v in roots:
            want.setdefault((g, a), pins.get((g, a), v))
        if want == chosen:
            break
        chosen = want
    excl = '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>'
    for (g, a), v in sorted(chosen.items()):
        if any(g.startswith(s) for s in skips):
            continue
        t = packaging(g, a, v)
        if t == 'pom':
            continue
        t = '' if t in ('jar', 'bundle') else f'<type>{t}</type>'
        print(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{t}{excl}</dependency>')


if __name__ == '__main__':
    main(sys.argv[1:])
