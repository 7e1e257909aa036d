#!/usr/bin/env bash
# Run by Maven at generate-sources (see pom.xml):
#  1. unpacks every AAR of target/aar: its classes into target/classes, its res/ for aapt (made readable for Debian's aapt1);
#  2. mirrors src/main/java into target/src, leaving out the sources named in build/not-in-build.txt;
#  3. one aapt call makes R.java for the app and every library package, and target/resources.ap_ for Robolectric.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
target="$base/target"
mkdir -p "$target/classes" "$target/aar-unpacked" "$target/generated-sources/r"

res_args=()
packages=()
for aar in "$target"/aar/*.aar; do
  [ -e "$aar" ] || continue
  name=$(basename "$aar" .aar)
  out="$target/aar-unpacked/$name"
  if [ ! -f "$out/.done" ] || [ "$aar" -nt "$out/.done" ]; then
    rm -rf "$out"; mkdir -p "$out"
    unzip -q -o "$aar" -d "$out"
    [ -f "$out/classes.jar" ] && unzip -q -o "$out/classes.jar" -d "$target/classes" -x 'META-INF/*' 2>/dev/null || true
    [ -f "$out/classes.jar" ] && unzip -q -o "$out/classes.jar" 'META-INF/*.kotlin_module' -d "$target/classes" 2>/dev/null || true
    values="$out/res/values/values.xml"
    if [ -f "$values" ]; then
      sed -i -E 's|<id name="([^"]*)"\s*/>|<item name="\1" type="id"/>|g;
                 s|(<attr name="android:[^"]*") format="[^"]*"|\1|g;
                 s|<attr format="[^"]*" (name="android:[^"]*")|<attr \1|g;
                 /<attr name="android:lStar"\s*\/>/d' "$values"
    fi
    # aapt1 wants an id declared ("@+id/") before a layout refers to it ("@id/"); aapt2 does not
    find "$out/res" -path '*/layout*' -name '*.xml' -exec sed -i 's|"@id/|"@+id/|g' {} + 2>/dev/null || true
    touch "$out/.done"
  fi
  if [ -d "$out/res" ] && [ -n "$(ls -A "$out/res")" ]; then
    res_args+=(-S "$out/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$out/AndroidManifest.xml" | head -n 1)")
  fi
done

# the sources in the build: src/main/java less the list
rm -rf "$target/src"; mkdir -p "$target/src"
list="$base/build/not-in-build.txt"
(cd "$base/src/main/java" && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||') | sort |
  { if [ -f "$list" ]; then grep -vxF -f <(sed 's|^src/main/java/||' "$list" | grep -v '^#' | grep -v '^$') || true; else cat; fi; } |
  while IFS= read -r f; do
    mkdir -p "$target/src/$(dirname "$f")"
    ln -s "$base/src/main/java/$f" "$target/src/$f"
  done

assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$target/generated-sources/r" -F "$target/resources.ap_" \
  ${extra:+--extra-packages "$extra"}

# aapt1 knows no android:lStar (dropped above); androidx.core still reads ColorStateListItem_android_lStar when it
# inflates a colour state list: point that index at the library's own lStar attribute
find "$target/generated-sources/r" -name R.java -exec grep -l 'ColorStateListItem_lStar = ' {} + 2>/dev/null |
  xargs -r sed -i -E 's|^(\s*)public static final int ColorStateListItem_lStar = ([0-9]+);|&\n\1public static final int ColorStateListItem_android_lStar = \2;|'
