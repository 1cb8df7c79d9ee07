#!/usr/bin/env bash
# Helper-only resource check: runs the build's aapt2 step in a scratch folder.
cd /work/main
t=$(mktemp -d); mkdir -p $t/res; ln -s /work/main/target/aars $t/aars; cp target/res/*.zip $t/res/ 2>/dev/null
cp -r target/aar $t/aar 2>/dev/null
T=$t bash scripts/android.sh 2>&1 | grep -v '^caution' | head -80; echo "res.sh done"; rm -rf $t
