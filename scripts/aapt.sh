#!/bin/bash
# Unpacks the AARs that Maven copied to target/aar (classes into target/classes, res/ for aapt)
# and runs Debian's aapt (v1) once for the app and all AARs: R sources + target/resources.ap_.
set -e
base="${1:-.}"; cd "$base"
FW=/usr/share/android-framework-res/framework-res.apk
out=target/aar-x; mkdir -p "$out" target/classes target/generated-sources/r
resargs=(); pkgs=()
for aar in target/aar/*.aar; do
  [ -e "$aar" ] || continue
  name=$(basename "$aar" .aar); dir="$out/$name"
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -x "META-INF/*" -d target/classes 2>/dev/null || true
    for j in "$dir"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -x "META-INF/*" -d target/classes 2>/dev/null || true; done
    if [ -d "$dir/res" ]; then
      find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i -E \
        -e 's#<id name="([^"]*)"[^>]*/>#<item type="id" name="\1"/>#g' \
        -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
    fi
    touch "$dir/.done"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    resargs+=(-S "$dir/res"); pkgs+=("$pkg")
  fi
done
[ -f "${MANIFEST:=src/main/AndroidManifest.xml}" ] || exit 0
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -J target/generated-sources/r -M "$MANIFEST" \
  -S src/main/res "${resargs[@]}" -I "$FW" -F target/resources.ap_ \
  $( [ -d src/main/assets ] && echo -A src/main/assets ) \
  ${extra:+--extra-packages "$extra"}
