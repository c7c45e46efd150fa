#!/usr/bin/env bash
# Runs in Maven's generate-sources phase (pom.xml, exec-maven-plugin):
#  1. lays the sources to compile into target/build-src: src/main/java and stubs/,
#     less the first-commit files listed in build/out-of-build.txt;
#  2. puts the classes of the AARs into target/classes;
#  3. compiles src/main/res with the AARs' resources by Debian's aapt into
#     target/resources.ap_, with the R classes of the library packages in
#     target/generated-sources/r, and tells Robolectric where they lie.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
rm -rf $T/build-src $T/generated-sources/r $T/aar-res $T/aar $T/flat
mkdir -p $T/build-src $T/classes $T/generated-sources/r $T/aar-res $T/classes/com/android/tools

# 1. sources
(cd src/main/java && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||') | sort > $T/all-sources.txt
grep -v '^\s*\(#\|$\)' build/out-of-build.txt | sort > $T/out-of-build.sorted || true
comm -23 $T/all-sources.txt $T/out-of-build.sorted | (cd src/main/java && xargs -r cp --parents -t ../../../$T/build-src)
[ -d stubs ] && cp -r stubs/. $T/build-src/

# 2. AAR classes (the AARs are copied into target/aar-files by maven-dependency-plugin)
mkdir -p $T/aar
for f in $T/aar-files/*.aar; do
  unzip -qo "$f" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' -d $T/aar/$(basename "$f" .aar) 2>/dev/null || true
done
for d in $T/aar/*/; do
  [ -f "$d/classes.jar" ] && (cd $T/classes && unzip -qo "../../$d/classes.jar" -x 'META-INF/*' 2>/dev/null || true)
  for j in "$d"libs/*.jar; do [ -f "$j" ] && (cd $T/classes && unzip -qo "../../$j" -x 'META-INF/*'); done
done

# 3. resources (build/fix_res.py makes the libraries' ones readable by aapt 10)
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/flat
PACKAGES=()
OVERLAYS=()
for d in $T/aar/*/; do
  name=$(basename "$d")
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  cp -r "$d/res" $T/aar-res/$name
  PACKAGES+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
python3 build/fix_res.py $T/aar-res
# later overlays win: the libraries, material after the ones it builds on, then the app
for name in $(ls $T/aar-res | grep -v '^material$') material; do
  [ -d $T/aar-res/$name ] || continue
  aapt2 compile --dir $T/aar-res/$name -o $T/flat/$name.zip
  OVERLAYS+=(-R $T/flat/$name.zip)
done
aapt2 compile --dir src/main/res -o $T/flat/app.zip
aapt2 link -o $T/resources.ap_ -I $FRAMEWORK --manifest src/main/AndroidManifest.xml --auto-add-overlay \
  --no-version-vectors "${OVERLAYS[@]}" -R $T/flat/app.zip --java $T/generated-sources/r \
  --extra-packages "$(printf '%s\n' "${PACKAGES[@]}" | sort -u | paste -sd: -)"
# androidx.core reads the index of android:lStar (API 31), which the link left out: give it the
# index of core's own lStar attribute in the same styleable
grep -rl 'int ColorStateListItem_lStar=' $T/generated-sources/r | xargs -r sed -i \
  's/^\(\s*\)public static final int ColorStateListItem_lStar=\([0-9]*\);/&\n\1public static final int ColorStateListItem_android_lStar=\2;/'
# the app's own R classes are the first commit's: keep only the libraries' ones
rm -f $T/generated-sources/r/com/ralvovio/sync/R.java
cat > $T/classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$(pwd)/$T/resources.ap_
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_custom_package=com.ralvovio.sync
PROPS
