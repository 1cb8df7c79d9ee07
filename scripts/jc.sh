#!/usr/bin/env bash
# Helper-only compile check (not part of the build): compiles all sources into a temp dir and
# prints the errors in files whose path contains $1.
cd /work/main
out=$(mktemp -d)
find src/main/java stubs/java target/generated-sources/r -name '*.java' 2>/dev/null > $out/files
javac -nowarn -encoding UTF-8 -Xmaxerrs 100000 -proc:none -d $out -cp "$(cat target/cp.txt):target/classes" @$out/files 2> $out/err
python3 - "$1" $out/err <<'PY'
import sys, re
frag, path = sys.argv[1], sys.argv[2]
blocks, cur = [], []
for line in open(path, encoding='utf-8', errors='replace'):
    if re.match(r'^\S+\.java:\d+: error:', line):
        if cur: blocks.append(cur)
        cur = [line]
    elif cur: cur.append(line)
if cur: blocks.append(cur)
mine = [b for b in blocks if frag in b[0]]
print(''.join(''.join(b) for b in mine[:200]))
print('%d errors in files matching %r (%d errors overall)' % (len(mine), frag, len(blocks)))
PY
rm -rf $out
