#!/usr/bin/env bash
# Build step (generate-sources): copies the sources that the pom does not leave out into target/main-src,
# puts each AAR's classes on the class paths, links the resources with Debian's aapt (v1) into the R classes
# and the resource APK that Robolectric reads.
# Usage: prepare-android.sh <basedir> <excluded source list>
set -euo pipefail
base=$1
excluded=${2:-}
t=$base/target
fw=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$fw" ] || { echo "$fw missing: apt-get install -y android-framework-res" >&2; exit 1; }

# 1. The sources that are built: src/main/java less the pom's list.
rm -rf "$t/main-src"; mkdir -p "$t/main-src"
(cd "$base/src/main/java" && cp -r . "$t/main-src/")
for f in $excluded; do rm -f "$t/main-src/$f"; done

# 2. AAR classes and resources.
mkdir -p "$t/classes" "$t/test-classes" "$t/aar-res" "$t/generated-sources/r"
pkgs=()
resdirs=()
unpack() { # aar, classes dir
  local aar=$1 out=$2 tmp
  tmp=$(mktemp -d)
  unzip -qo "$aar" -d "$tmp"
  [ -f "$tmp/classes.jar" ] && unzip -qo "$tmp/classes.jar" -d "$out" -x 'META-INF/MANIFEST.MF' 2>/dev/null || true
  for j in "$tmp"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$out" -x 'META-INF/MANIFEST.MF' 2>/dev/null || true; done
  echo "$tmp"
}
for aar in "$t"/aars/*.aar; do
  [ -f "$aar" ] || continue
  name=$(basename "$aar" .aar)
  tmp=$(unpack "$aar" "$t/classes")
  if [ -d "$tmp/res" ] && [ -n "$(ls -A "$tmp/res")" ]; then
    rm -rf "$t/aar-res/$name"; cp -r "$tmp/res" "$t/aar-res/$name"
    resdirs+=(-S "$t/aar-res/$name")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$tmp/AndroidManifest.xml" | head -1)")
  fi
  rm -rf "$tmp"
done
# Test-only AARs (androidx.test) go to the test class path alone.
for aar in "$t"/test-aars/*.aar; do
  [ -f "$aar" ] || continue
  [ -f "$t/aars/$(basename "$aar")" ] && continue
  rm -rf "$(unpack "$aar" "$t/test-classes")"
done
# aapt v1 reads neither aapt2's <id/> nor android:lStar (newer than framework-res), nor a styleable attr twice.
python3 "$base/scripts/mend-aar-res.py" "$t/aar-res"

# 3. R classes for the app, its other R packages and each library, and the resource APK.
app_pkgs=app.base.ui.page:app.lib.ui.common:app.lib.ui.home:app.ui.ids:com.base.core.camera:com.qq.e:com.scanner.ui.home:app.crash.logs:app.setup.main.ui
extra=$(IFS=:; echo "${app_pkgs}${pkgs[*]:+:${pkgs[*]}}")
rm -rf "$t/generated-sources/r"; mkdir -p "$t/generated-sources/r"
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${resdirs[@]}" \
  -I "$fw" -J "$t/generated-sources/r" --extra-packages "$extra" -F "$t/resources.ap_"

# 4. Robolectric reads the linked resources in its default (binary) mode.
mkdir -p "$t/test-classes/com/android/tools"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$t/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.jpandroid.scanaccts
PROPS
