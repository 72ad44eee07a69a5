#!/usr/bin/env python3
"""Rewrite the pom's EXCLUDES list: the files that do not compile yet.

Starting from every source file (less the KEEP-OUT copies and the A.N.java pieces), it drops the files javac
reports errors in until the rest compiles, then writes what was dropped between EXCLUDES-BEGIN and EXCLUDES-END.
Run it from the repository root after `mvn -q generate-sources` (it needs target/aar and target/generated-sources).
  python3 .ci/excludes.py          rewrite the list
  python3 .ci/excludes.py --check  only print the files that would be left out, and javac's first errors of FILE...
"""
import os, re, subprocess, sys

ROOTS = ['001_com/src/main/java', '002_com/src/main/java', '003_blue/src/main/java', 'stubs',
         'target/generated-sources/r', 'target/generated-sources/once']
pom = open('pom.xml', encoding='utf-8').read()
keep_out = set(re.findall(r'<exclude>([^<]+)</exclude>', pom.split('KEEP-OUT-BEGIN')[1].split('KEEP-OUT-END')[0]))
files = []
for root in ROOTS:
    for d, _, fs in os.walk(root):
        for f in fs:
            rel = os.path.relpath(os.path.join(d, f), root)
            if not f.endswith('.java'):
                continue
            if root != 'target/generated-sources/once' and rel in keep_out:
                continue
            files.append((root, rel))
out = subprocess.run(['mvn', '-q', '-o', 'dependency:build-classpath', '-Dmdep.outputFile=target/cp.txt'],
                     capture_output=True, text=True)
# the AARs' own jars, not target/classes: that also holds classes of earlier builds
import glob
cp = ':'.join([open('target/cp.txt').read().strip()] + sorted(glob.glob('target/aar/*/classes.jar') + glob.glob('target/aar/*/libs/*.jar')))
excl = set((r, f) for r, f in files if re.search(r'\.\d+\.java$', f))
while True:
    cand = [os.path.join(r, f) for r, f in files if (r, f) not in excl]
    with open('target/excludes-files.txt', 'w') as fh:
        fh.write('\n'.join(cand))
    res = subprocess.run(['javac', '-nowarn', '-proc:none', '-Xmaxerrs', '100000', '-encoding', 'UTF-8',
                          '-XDshould-stop.ifError=FLOW', '-XDshould-stop.ifNoError=FLOW', '-cp', cp,
                          '-d', 'target/excludes-out', '@target/excludes-files.txt'], capture_output=True, text=True)
    bad = set()
    for line in res.stderr.splitlines():
        m = re.match(r'^(\S+\.java):\d+: error:', line)
        if m:
            path = os.path.normpath(m.group(1))
            for r, f in files:
                if path == os.path.normpath(os.path.join(r, f)):
                    bad.add((r, f))
    if '--check' in sys.argv:
        for a in sys.argv[1:]:
            if a != '--check':
                for line in res.stderr.splitlines():
                    if a in line:
                        print(line)
    print(f'{len(cand)} files tried, {len(bad)} with errors', flush=True)
    if not bad:
        break
    excl |= bad
print(f'left out: {len(excl)} of {len(files)}')
if '--check' not in sys.argv:
    names = sorted(set(os.path.join(r, f) for r, f in excl))
    # the compiler plugin matches paths relative to each source root
    def rel(f):
        for r in ROOTS:
            if f.startswith(r + '/'):
                return f[len(r) + 1:], r.split('/')[0] if r.split('/')[0] != 'target' else r
    lines = ''.join(f'            <exclude>{rel(f)[0]}</exclude><!-- {rel(f)[1]} -->\n' for f in names)
    head, rest = pom.split('<!-- EXCLUDES-BEGIN -->\n')
    _, tail = rest.split('            <!-- EXCLUDES-END -->')
    open('pom.xml', 'w', encoding='utf-8').write(head + '<!-- EXCLUDES-BEGIN -->\n' + lines + '            <!-- EXCLUDES-END -->' + tail)
