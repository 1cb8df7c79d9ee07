#!/usr/bin/env bash
# Android build step (run by Maven in generate-sources): unpacks the AARs that
# maven-dependency-plugin copied into target/aars, puts their classes into
# target/classes, compiles every res/ folder with Debian's aapt2 and links them
# against framework-res.apk into target/resources.ap_ (read by Robolectric).
# The committed R.java keeps its ids: they are handed to aapt2 as stable ids.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
APP=com.torvalio.gas.textSpeech
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/aar $T/res $T/generated-sources/r
libs=() pkgs=()
for aar in $T/aars/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$T/aar/$name
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
        [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d $T/classes
    fi
    pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    [ -d "$dir/res" ] || continue
    [ -f $T/res/$name.zip ] || aapt2 compile --dir "$dir/res" -o $T/res/$name.zip
    libs+=(-R $T/res/$name.zip)
    # androidx.cardview keeps its committed R (see src/main/java/androidx/cardview/R.java).
    [ "$pkg" = androidx.cardview ] || pkgs+=("$pkg")
done
rm -f $T/res/stubs.zip $T/res/app.zip
if [ -d stubs/res ]; then
    aapt2 compile --dir stubs/res -o $T/res/stubs.zip
    libs+=(-R $T/res/stubs.zip)
    pkgs+=(com.bigkoo.pickerview)
fi
aapt2 compile --dir src/main/res -o $T/res/app.zip

# Stable ids from the committed R classes: the app's, and cardview's attrs.
python3 - "$APP" > $T/stable-ids.txt <<'PY'
import glob, re, sys
app = sys.argv[1]
# Style names may hold dots where R.java shows '_': use the name the res files give.
styles = {}
for f in glob.glob('src/main/res/values*/*.xml') + glob.glob('stubs/res/values*/*.xml'):
    for n in re.findall(r'<style\s+name="([^"]+)"', open(f, encoding='utf-8').read()):
        styles[n.replace('.', '_')] = n
def ids(path, only=None):
    kind = None
    for line in open(path, encoding='utf-8'):
        m = re.search(r'static final class (\w+)', line)
        if m:
            kind = m.group(1)
            continue
        m = re.search(r'static final int (\w+) = (0x[0-9a-fA-F]+|\d+);', line)
        if m and kind != 'styleable' and (only is None or kind == only):
            name, value = m.group(1), int(m.group(2), 0)
            if kind == 'style':
                name = styles.get(name, name)
            print('%s:%s/%s = 0x%08x' % (app, kind, name, value))
ids('src/main/java/com/torvalio/gas/textSpeech/R.java')
ids('src/main/java/androidx/cardview/R.java', 'attr')
PY

assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
rm -rf $T/generated-sources/r/*
extra=$(IFS=:; echo "${pkgs[*]}")
aapt2 link -o $T/resources.ap_ -I $FRAMEWORK --manifest src/main/AndroidManifest.xml \
    --auto-add-overlay --stable-ids $T/stable-ids.txt --java $T/generated-sources/r \
    --extra-packages "$extra" "${assets[@]}" "${libs[@]}" -R $T/res/app.zip
# The committed R.java is the app's R.
rm -f $T/generated-sources/r/com/torvalio/gas/textSpeech/R.java
