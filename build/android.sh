#!/usr/bin/env bash
# Android steps that Maven has no plugin for: puts the AARs' classes on the class paths, links the
# resources with Debian's aapt (R.java and target/resources.ap_), and lays out the sources to compile
# (src/main/java less the files listed in build/excluded.txt).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FW=/usr/share/android-framework-res/framework-res.apk

# 1. AARs: classes into target/classes (main) or target/test-classes (test only); res and manifest kept for aapt.
rm -rf $T/classes $T/test-classes
mkdir -p $T/classes $T/test-classes $T/aar/x
for aar in $T/aar/test/*.aar; do
  name=$(basename "$aar" .aar)
  x=$T/aar/x/$name
  if [ -f "$T/aar/main/$name.aar" ]; then dest=$T/classes; else dest=$T/test-classes; fi
  if [ ! -d "$x" ]; then
    mkdir -p "$x" && unzip -qo "$aar" -d "$x"
    # aapt1 rewrites: plain <id/> items, no format on android: attrs inside declare-styleable, @+id in layouts
    if [ -d "$x/res" ]; then
      find "$x/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr name="(android:[^"]*)" format="[^"]*"\s*/>#<attr name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"\s*/>#<attr name="\1"/>#g' {} +
      find "$x/res" -path '*/layout*' -name '*.xml' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
    fi
  fi
  for jar in "$x/classes.jar" "$x"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$dest"
  done
done

# 2. Resources: R.java for every package whose R the code or an AAR uses, except packages with a hand-written R.
handwritten=$(cd src/main/java && find . -name R.java | sed 's#^\./##; s#/R\.java$##' | tr / .)
pkgs=$( (for m in $T/aar/x/*/AndroidManifest.xml; do
           if grep -q . "$(dirname "$m")/R.txt" 2>/dev/null; then sed -n 's/.*package="\([^"]*\)".*/\1/p' "$m" | head -1; fi
         done
         grep -rhoE '^import [a-z][a-zA-Z0-9_.]*\.R[;]?$' src/main/java | sed -E 's/^import //; s/\.R;?$//'
         grep -rlE '(^|[^.a-zA-Z0-9_])R\.(id|layout|string|color|dimen|drawable|style|styleable|mipmap|attr|anim|raw|xml|array|navigation|bool|integer)\b' src/main/java \
           | xargs -r grep -hm1 -E '^package ' | sed -E 's/^package ([a-zA-Z0-9_.]+).*/\1/'
        ) | sort -u | grep -vxF -f <(echo "$handwritten") | grep -v '^com.telrifen.adplayer$' | paste -sd: -)
ress=(-S src/main/res)
[ -d src/main/assets ] && ress+=(-A src/main/assets)
for r in $T/aar/x/*/res; do [ -d "$r" ] && ress+=(-S "$r"); done
rm -rf $T/generated-sources/r && mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay --no-crunch --no-version-vectors -M src/main/AndroidManifest.xml "${ress[@]}" \
  -I $FW -J $T/generated-sources/r --extra-packages "$pkgs" -F $T/resources.ap_
for p in $handwritten com.telrifen.adplayer; do rm -f "$T/generated-sources/r/${p//.//}/R.java"; done

# 3. Sources: src/main/java less the excluded files, hard-linked into target/src.
rm -rf $T/src && cp -al src/main/java $T/src
{ grep -vE '^\s*(#|$)' build/excluded.txt || true; } | awk '{print $1}' | while read -r f; do rm -f "$T/src/$f"; done
