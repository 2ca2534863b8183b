#!/usr/bin/env bash
# Maven's generate-sources step for this Android app (run by exec-maven-plugin, see pom.xml):
#  1. target/src-built: src/main/java without the files the pom leaves out of the build ($1);
#  2. unpacks the AARs that maven-dependency-plugin copied into target/aars (classes into
#     target/classes, test-only ones into target/test-classes) and their res/ for aapt;
#  3. runs Debian's aapt: com.fendanor.game2048.R plus the R classes the libraries read, and
#     target/resources.ap_ (manifest, resources, assets) for Robolectric.
set -euo pipefail
cd "$(dirname "$0")"
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

rm -rf "$T/src-built"
cp -al src/main/java "$T/src-built"
for path in $1; do rm -rf "$T/src-built/$path"; done

mkdir -p "$T/classes" "$T/test-classes"
unpack() { # $1 = aar dir, $2 = classes dir
  for aar in "$T/aars/$1"/*.aar; do
    [ -e "$aar" ] || continue
    [ "$1" = test ] && [ -e "$T/aars/main/$(basename "$aar")" ] && continue
    dir="$T/aar-unpacked/$(basename "$aar" .aar)"
    if [ ! -e "$dir/.done" ]; then
      rm -rf "$dir"; mkdir -p "$dir"
      unzip -q -o "$aar" -d "$dir"
      find "$dir/res" -name '*.xml' -path '*/values*' -exec sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} + 2>/dev/null || true
      find "$dir/res" -name '*.xml' \( -path '*/layout*' -o -path '*/menu*' \) \
        -exec sed -i -e 's#"@id/#"@+id/#g' {} + 2>/dev/null || true
      touch "$dir/.done"
    fi
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -e "$jar" ] && unzip -q -o "$jar" -d "$2"
    done
    if [ "$1" = main ] && [ -d "$dir/res" ] && [ -s "$dir/R.txt" ] && [ -n "$(ls -A "$dir/res")" ]; then
      RES_ARGS+=(-S "$dir/res")
      PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
  done
}
RES_ARGS=(); PKGS=()
unpack main "$T/classes"
unpack test "$T/test-classes"

mkdir -p "$T/generated-sources/r"
EXTRA=$(IFS=:; echo "${PKGS[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${RES_ARGS[@]}" \
  -A src/main/assets -I "$FRAMEWORK" --extra-packages "$EXTRA" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"
