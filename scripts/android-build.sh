#!/usr/bin/env bash
# Turns the AARs that Maven copied into class-path folders and links the app's resources with
# theirs (aapt2), so javac, kotlinc and Robolectric see one R and one resources.ap_.
# Usage: scripts/android-build.sh <project dir>   (run by Maven in generate-sources)
set -euo pipefail
base=$(cd "$1" && pwd)
target="$base/target"
framework=/usr/share/android-framework-res/framework-res.apk
work="$target/android"
rm -rf "$work"
mkdir -p "$work/aar" "$work/flat" "$target/classes" "$target/test-classes" "$target/generated-sources/r" "$target/native"

libs=()
packages=()
for scope in main test; do
  out="$target/classes"; [ "$scope" = test ] && out="$target/test-classes"
  for aar in "$target/aar/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    dir="$work/aar/$name"
    unzip -q -o "$aar" -d "$dir"
    # unzip exits with 11 when a jar has no META-INF to leave out
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      if [ -e "$jar" ]; then
        unzip -qq -o "$jar" -d "$out" -x 'META-INF/*' 2>/dev/null || [ $? -eq 11 ]
      fi
    done
    if [ "$scope" = main ] && [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      aapt2 compile --dir "$dir/res" -o "$work/flat/$name.zip"
      libs+=(-R "$work/flat/$name.zip")
      pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
      packages+=("$pkg")
    fi
  done
done

aapt2 compile --dir "$base/src/main/res" -o "$work/flat/app.zip"
extra=$(IFS=:; echo "${packages[*]}")
aapt2 link -I "$framework" --manifest "$base/src/main/AndroidManifest.xml" --auto-add-overlay \
  "${libs[@]}" -R "$work/flat/app.zip" --java "$target/generated-sources/r" \
  --extra-packages "$extra" --stable-ids "$base/src/main/stable-ids.txt" \
  -o "$work/resources.ap_"

mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$work/resources.ap_
android_custom_package=com.bratevik.overtime
PROPS

# The OAID SDK's native library: MApplication loads it; an empty one satisfies the call here.
echo 'void msaoaidsec_placeholder(void) {}' > "$work/msaoaidsec.c"
gcc -shared -fPIC -o "$target/native/libmsaoaidsec.so" "$work/msaoaidsec.c"
