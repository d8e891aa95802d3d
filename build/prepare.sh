#!/usr/bin/env bash
# Build step run by Maven (generate-sources): the filtered source copy, the AARs' classes, and the linked resources.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FW=/usr/share/android-framework-res/framework-res.apk

# 1. Sources: src/main/java less excluded-sources.txt (one path or glob a line, relative to src/main/java; # comments), plus stubs/java.
rm -rf $T/filtered-src && mkdir -p $T && cp -r src/main/java $T/filtered-src
shopt -s globstar nullglob
while IFS= read -r line; do
  line="${line%%#*}"; line="$(echo "$line" | xargs)"
  [ -z "$line" ] && continue
  for p in $T/filtered-src/$line; do rm -rf "$p"; done
done < excluded-sources.txt
[ -d stubs/java ] && cp -r stubs/java/. $T/filtered-src/

# 2. AARs (copied by dependency:copy): classes into target/classes, res kept for the link.
mkdir -p $T/classes $T/aar-classes $T/aar-x $T/res-flat
pkgs=()
libres=()
for aar in $T/aar/*.aar; do
  n=$(basename "$aar" .aar); d=$T/aar-x/$n
  if [ ! -f "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d $T/aar-classes -x 'META-INF/*.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/versions/*' 2>/dev/null || true
    for j in "$d"/libs/*.jar; do unzip -q -o "$j" -d $T/aar-classes -x 'META-INF/*' 2>/dev/null || true; done
    touch "$d/.done"
  fi
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    [ -f $T/res-flat/$n.zip ] || aapt2 compile --dir "$d/res" -o $T/res-flat/$n.zip
    libres+=(-R $T/res-flat/$n.zip)
  fi
done

# Some archives hold files of mode 000, which only root reads: the build's user may read and write all it unpacked.
chmod -R u+rwX $T/aar-classes $T/aar-x
(cd $T/aar-classes && jar cf ../aar-classes.jar .)
# target/classes starts from the AARs' classes alone, so no class of an excluded file lingers from an earlier build;
# javac's record of the files it made goes too (it would delete a Kotlin class of the same name).
rm -rf $T/classes $T/test-classes $T/maven-status && mkdir -p $T/classes && cp -r $T/aar-classes/. $T/classes/

# 3. The app's resources, linked over the libraries'; R for com.cylara and every library package.
rm -f $T/res-flat/app.zip
aapt2 compile --dir src/main/res -o $T/res-flat/app.zip
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
extra=$(printf '%s\n' "${pkgs[@]}" $(cat build/r-packages.txt 2>/dev/null | grep -v '^#') | sort -u | grep -v '^com.cylara$' | paste -sd: -)
rm -rf $T/generated-sources/r && mkdir -p $T/generated-sources/r
aapt2 link -I $FW --manifest src/main/AndroidManifest.xml --auto-add-overlay \
  --java $T/generated-sources/r --extra-packages "$extra" \
  "${libres[@]}" -R $T/res-flat/app.zip "${assets[@]}" -o $T/app.apk

# 4. Robolectric reads the linked APK.
mkdir -p $T/classes/com/android/tools
cat > $T/classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/app.apk
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.cylara
PROPS
