#!/usr/bin/env bash
# Compile Android resources with Debian's aapt (v1); run by exec-maven-plugin in generate-sources.
#   $1 project basedir   $2 build directory (target)   $3 app package   $4 framework apk for -I
# Inputs : src/main/AndroidManifest.xml, src/main/res, src/main/assets,
#          target/aars/*/ (AARs unzipped by maven-antrun-plugin just before)
# Outputs: target/generated-sources/r/**/R.java  (app package + every library package with resources)
#          target/generated-sources/r/<app package>/BuildConfig.java
#          target/resources.ap_                  (binary resources + manifest + assets; Robolectric loads it)
# Library R classes: set EXTRA_PACKAGES=1 to let aapt write them (--extra-packages: the app's full R
# once per package, ~15x more for javac); by default scripts/RGen.java writes each library's R with
# only the symbols of its R.txt (as AGP does), using the ids in the app's R.txt.
set -euo pipefail
BASE=${1:?basedir}; TARGET=${2:?target}; APP_PKG=${3:?package}; FRAMEWORK=${4:?framework apk}

command -v aapt >/dev/null || { echo "aapt not found: apt-get install -y aapt" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "framework apk $FRAMEWORK not found" >&2; exit 1; }

GEN="$TARGET/generated-sources/r"
APK="$TARGET/resources.ap_"
APP_RES="$TARGET/app-res"
rm -rf "$GEN" "$APP_RES"; mkdir -p "$GEN"
cp -r "$BASE/src/main/res" "$APP_RES"     # aapt works on copies: ResFix rewrites them

# -S order = priority order (first wins): the app, then the libraries.
res_dirs=("$APP_RES")
pkgs=()
lib_rtxt=()
shopt -s nullglob
for aar in "$TARGET"/aars/*/; do
  aar=${aar%/}
  skip=0
  for prefix in ${AAR_NO_RES:-}; do [[ "$(basename "$aar")" == "$prefix"* ]] && skip=1; done
  if [ "$skip" = 1 ]; then echo "aapt: classes only, no res: $(basename "$aar")"; continue; fi
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    res_dirs+=("$aar/res")
  fi
  # a library whose R.txt is not empty has code that reads <its package>.R
  if [ -s "$aar/R.txt" ] && [ -f "$aar/AndroidManifest.xml" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n1)
    if [ -n "$p" ] && [ "$p" != "$APP_PKG" ]; then pkgs+=("$p"); lib_rtxt+=("$p=$aar/R.txt"); fi
  fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)

# BuildConfig, as AGP writes it (debug build)
vcode=$(sed -n 's/.*android:versionCode="\([^"]*\)".*/\1/p' "$BASE/src/main/AndroidManifest.xml" | head -n1)
vname=$(sed -n 's/.*android:versionName="\([^"]*\)".*/\1/p' "$BASE/src/main/AndroidManifest.xml" | head -n1)
mkdir -p "$GEN/${APP_PKG//.//}"
cat > "$GEN/${APP_PKG//.//}/BuildConfig.java" <<EOF
package $APP_PKG;
public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String APPLICATION_ID = "$APP_PKG";
  public static final String BUILD_TYPE = "debug";
  public static final int VERSION_CODE = ${vcode:-1};
  public static final String VERSION_NAME = "${vname:-1.0}";
}
EOF

# API level of the framework apk (Debian's framework-res.apk: versionCode='29')
FRAMEWORK_API=$(aapt dump badging "$FRAMEWORK" | sed -n "s/^package: .*versionCode='\([0-9]*\)'.*/\1/p")
# aapt2-only syntax in AAR (and app) resources -> aapt v1 syntax; folders above FRAMEWORK_API dropped
java "$BASE/scripts/ResFix.java" --max-api="${FRAMEWORK_API:?cannot read versionCode of $FRAMEWORK}" "${res_dirs[@]}"

res_args=()
for d in "${res_dirs[@]}"; do res_args+=(-S "$d"); done
asset_args=()
[ -d "$BASE/src/main/assets" ] && asset_args=(-A "$BASE/src/main/assets")

npkg=$(printf '%s\n' "${pkgs[@]}" | sort -u | wc -l)
echo "aapt: ${#res_dirs[@]} res folders, $npkg library packages, -I $FRAMEWORK"
extra_args=()
[ "${EXTRA_PACKAGES:-0}" = 1 ] && extra_args=(--extra-packages "$extra")
mkdir -p "$TARGET/r-txt"
aapt package -f -m \
  --auto-add-overlay \
  --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK" \
  "${res_args[@]}" \
  "${asset_args[@]}" \
  -J "$GEN" \
  --output-text-symbols "$TARGET/r-txt" \
  "${extra_args[@]}" \
  -F "$APK"
if [ "${EXTRA_PACKAGES:-0}" != 1 ]; then
  java "$BASE/scripts/RGen.java" "$TARGET/r-txt/R.txt" "$GEN" "${lib_rtxt[@]}"
fi
echo "aapt: wrote $APK and $(find "$GEN" -name R.java | wc -l) R.java files ($(du -sh "$GEN" | cut -f1))"
