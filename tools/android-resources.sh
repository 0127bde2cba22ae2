#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, phase generate-sources).
#   1. unzips every AAR listed by maven-dependency-plugin:build-classpath
#      (target/aar/main.txt, target/aar/test.txt): classes.jar + libs/*.jar go into
#      target/classes (main) or target/test-classes (test-only AARs), so they are on the
#      kotlinc/javac/surefire class paths like any output directory;
#   2. links app res + every AAR's res with Debian's aapt against Debian's framework-res.apk
#      (API 29) plus a small generated "android" overlay that declares the few newer
#      framework attributes AAR resources use (android:lStar, android:windowSplashScreen*),
#      with their real ids read from the android-all jar;
#   3. writes R.java for the app package, a small R.java for every AAR package (the
#      AAR's R.txt symbols with the app's final ids), the resource apk, and
#      com/android/tools/test_config.properties, which tells Robolectric where they are.
# usage: android-resources.sh BASEDIR TARGETDIR APP_PACKAGE ANDROID_ALL_JAR
set -euo pipefail
BASE=$1 T=$2 PKG=$3 ANDROID_ALL=$4
FW=/usr/share/android-framework-res/framework-res.apk
A=$T/android            # work dir
GEN=$T/generated-sources/r
MIN_SDK=24 TARGET_SDK=35
for tool in aapt unzip javap; do command -v $tool >/dev/null || { echo "missing $tool (apt-get install aapt android-framework-res unzip)"; exit 1; }; done
[ -f "$FW" ] || { echo "missing $FW (apt-get install android-framework-res)"; exit 1; }
mkdir -p "$A" "$GEN" "$T/classes" "$T/test-classes"

# ---- 1. unpack AARs ------------------------------------------------------------------
unpack() { # $1 list file, $2 dest dir for unpacked AARs, $3 classes dir
  local list=$1 dest=$2 classes=$3
  # a changed AAR set (new lock) invalidates everything unpacked before
  if ! cmp -s "$list" "$dest.stamp" 2>/dev/null; then rm -rf "$dest" "$classes"; mkdir -p "$classes"; fi
  mkdir -p "$dest"
  local f n d
  for f in $(tr ':' ' ' < "$list"); do
    n=$(basename "$f" .aar); d=$dest/$n
    [ -f "$d/.done" ] && continue
    rm -rf "$d"; mkdir -p "$d"
    unzip -qq -o "$f" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qq -o "$d/classes.jar" -d "$classes"
    # aapt2-only syntax that Debian's aapt (v1) rejects: <id name="x"/> -> <item type="id" name="x"/>
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
    fi
    if [ -d "$d/libs" ]; then for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qq -o "$j" -d "$classes"; done; fi
    touch "$d/.done"
  done
  cp "$list" "$dest.stamp"
}
unpack "$T/aar/main.txt" "$A/aar-main" "$T/classes"
unpack "$T/aar/test.txt" "$A/aar-test" "$T/test-classes"

# ---- 2. resource dirs, app first, then AARs in lock order --------------------------------
RES_ARGS=(-S "$BASE/src/main/res")
LIBS=()
for d in $(for f in $(tr ':' ' ' < "$T/aar/main.txt"); do echo "$A/aar-main/$(basename "$f" .aar)"; done) \
         $(for f in $(tr ':' ' ' < "$T/aar/test.txt"); do echo "$A/aar-test/$(basename "$f" .aar)"; done); do
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && RES_ARGS+=(-S "$d/res")
  LIBS+=("$d")
done

# ---- 3. framework attributes newer than framework-res.apk (API 29) ----------------------
if [ ! -f "$A/fw29-attrs.txt" ]; then
  aapt dump resources "$FW" 2>/dev/null | sed -n 's/.*spec resource 0x0101[0-9a-f]* android:attr\/\([A-Za-z0-9_]*\).*/\1/p' | sort -u > "$A/fw29-attrs.txt"
fi
grep -rhoE '(name="android:[A-Za-z0-9_]+"|android:[A-Za-z0-9_]+=)' "$BASE/src/main/res" $(printf '%s\n' "${RES_ARGS[@]}" | grep -v '^-S$') 2>/dev/null \
  | sed -E 's/^name="android:([^"]*)"$/\1/; s/^android:([^=]*)=$/\1/' | sort -u > "$A/used-attrs.txt"
comm -23 "$A/used-attrs.txt" "$A/fw29-attrs.txt" > "$A/missing-attrs.txt"
FWEXT=()
if [ -s "$A/missing-attrs.txt" ]; then
  if ! cmp -s "$A/missing-attrs.txt" "$A/fwext/.attrs" 2>/dev/null; then
    rm -rf "$A/fwext"; mkdir -p "$A/fwext/res/values" "$A/fwext/cls"
    unzip -qq -o "$ANDROID_ALL" 'android/R$attr.class' -d "$A/fwext/cls"
    javap -constants -classpath "$A/fwext/cls" 'android.R$attr' > "$A/fwext/R-attr.txt"
    { echo '<resources>'
      while read -r n; do
        id=$(sed -n "s/.* int $n = \([0-9]*\);/\1/p" "$A/fwext/R-attr.txt")
        if [ -z "$id" ]; then echo "note: android:$n is not an attribute of android-all; not declared" >&2; continue; fi
        printf '  <attr name="%s" format="reference|color|float|integer|boolean|string|dimension|fraction"/>\n' "$n"
        printf '  <public type="attr" name="%s" id="0x%08x"/>\n' "$n" "$id"
      done < "$A/missing-attrs.txt"
      echo '</resources>'; } > "$A/fwext/res/values/attrs.xml"
    echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$A/fwext/AndroidManifest.xml"
    aapt package -f -x -M "$A/fwext/AndroidManifest.xml" -S "$A/fwext/res" -F "$A/fwext.apk"
    cp "$A/missing-attrs.txt" "$A/fwext/.attrs"
    echo "android-resources: declared $(wc -l < "$A/missing-attrs.txt") framework attrs newer than API 29: $(tr '\n' ' ' < "$A/missing-attrs.txt")"
  fi
  FWEXT=(-I "$A/fwext.apk")
fi

# ---- 4. aapt: app R.java + R.txt + resource apk; then one small R per AAR package ---------
rm -rf "$GEN"; mkdir -p "$GEN"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  --min-sdk-version $MIN_SDK --target-sdk-version $TARGET_SDK \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -I "$FW" "${FWEXT[@]}" \
  "${RES_ARGS[@]}" \
  --output-text-symbols "$A" \
  -J "$GEN" -F "$A/resources.apk" 2> "$A/aapt.log" || { grep -v 'ResourceType W' "$A/aapt.log"; exit 1; }
grep -v -E 'ResourceType W|^warning: Package not found for resource #0101' "$A/aapt.log" | head -20 || true
# Library code reads ids from its own package's R class (e.g. androidx.core.R$styleable):
# generate each from the AAR's R.txt with the app's ids (like AGP; aapt's --extra-packages
# would write the whole table into every package: 112 x 10k lines).
NPKG=0
for d in "${LIBS[@]}"; do
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -z "$p" ] || [ "$p" = "$PKG" ] && continue
  syms=$d/R.txt
  if [ ! -f "$syms" ]; then
    [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
    syms=$A/R.txt   # an old AAR with resources but no R.txt: give it every symbol
  fi
  [ -s "$syms" ] || continue   # empty R.txt: the library has no R class
  mkdir -p "$GEN/${p//.//}"
  awk -v pkg="$p" -f "$BASE/tools/lib-r.awk" "$A/R.txt" "$syms" > "$GEN/${p//.//}/R.java"
  NPKG=$((NPKG + 1))
done

# ---- 5. Robolectric: which apk / manifest / package (binary resources mode) -------------
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$A/resources.apk
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_custom_package=$PKG
EOF
echo "android-resources: $((${#RES_ARGS[@]} / 2)) res dirs, $NPKG library R classes -> $A/resources.apk"
