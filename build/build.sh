#!/usr/bin/env bash
# The one build command: bash build/build.sh [maven goals...]   (default goal: test)
#  1. installs Debian's aapt and android-framework-res where they are missing;
#  2. fetches the AARs and the Kotlin compiler of build/aars-pom.xml, unpacks their classes.jar into target/aar/aars.jar
#     and their res/ into target/aar/res (with the three rewrites that aapt 1 needs);
#  3. makes R and the resource apk with aapt from src/main/AndroidManifest.xml, src/main/res and
#     the libraries' res;
#  4. copies every source of src/main/java and stubs/ that is not on build/left-out.txt into target/src
#     and target/stubs;
#  5. runs Maven (pom.xml) on them.
set -euo pipefail
cd "$(dirname "$0")/.."
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || [ ! -f "$FRAMEWORK" ]; then
  apt-get update -qq && apt-get install -y -qq aapt android-framework-res
fi
A=target/aar
if [ ! -f "$A/aars.jar" ] || [ build/aars-pom.xml -nt "$A/aars.jar" ]; then
  rm -rf "$A" && mkdir -p "$A/raw" "$A/classes" "$A/res"
  rm -rf target/kotlinc && mvn -q -B -f build/aars-pom.xml generate-resources
  for aar in "$A"/raw/*.aar; do
    name=$(basename "$aar" .aar); tmp="$A/x/$name"; mkdir -p "$tmp"
    unzip -q -o "$aar" -d "$tmp"
    if [ -f "$tmp/classes.jar" ]; then # Kotlin module files keep one name an AAR, as two AARs may share one
      unzip -q -o "$tmp/classes.jar" -d "$A/classes" -x 'META-INF/*'
      for m in $(unzip -Z1 "$tmp/classes.jar" 'META-INF/*.kotlin_module' 2>/dev/null); do
        mkdir -p "$A/classes/META-INF" && unzip -p "$tmp/classes.jar" "$m" > "$A/classes/META-INF/$name.kotlin_module"
      done
    fi
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$tmp/AndroidManifest.xml" | head -1)
    if [ -d "$tmp/res" ] && [ -n "$(ls -A "$tmp/res")" ]; then
      cp -r "$tmp/res" "$A/res/$name"; echo "$pkg" > "$A/res/$name.package"
    fi
  done
  rm -rf "$A/x"
  python3 build/rewrite_res.py "$A/res"
  (cd "$A/classes" && jar cf ../aars.jar .)
fi
# R classes of the libraries, less the packages whose R stands in src/main/java.
OWN_R="androidx.recyclerview androidx.lifecycle.runtime"
pkgs=$(cat "$A"/res/*.package | sort -u | grep -vxF -e "ru.ixviza.androidapp" $(printf -- '-e %s ' $OWN_R) | paste -sd: -)
G=target/generated; rm -rf "$G"; mkdir -p "$G/r" "$G/test-config/com/android/tools"
S_ARGS=(-S src/main/res); for d in "$A"/res/*/; do S_ARGS+=(-S "$d"); done
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${S_ARGS[@]}" \
  -I "$FRAMEWORK" -J "$G/r" -F "$G/resources.ap_" --extra-packages "$pkgs"
for p in $OWN_R; do rm -rf "$G/r/${p//.//}/R.java"; done
cat > "$G/test-config/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$PWD/$G/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=ru.ixviza.androidapp
PROPS
# The sources that are in the build: all of src/main/java and stubs/ but build/left-out.txt.
rm -rf target/src target/stubs && mkdir -p target/src target/stubs
copy_in() { # $1: source folder, $2: target folder, $3: prefix of its lines in left-out.txt
  (cd "$1" && find . -type f \( -name '*.kt' -o -name '*.java' -o -name '*.json' \) | sed "s|^\./|$3|" | sort) \
    | { grep -vxF -f <(grep -v '^#' build/left-out.txt) || true; } | sed "s|^$3||" \
    | tar -C "$1" -cf - -T - | tar -C "$2" -xf -
}
copy_in src/main/java target/src ""
[ -d stubs ] && copy_in stubs target/stubs "stubs/"
mvn -B "${@:-test}"
