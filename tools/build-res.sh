#!/usr/bin/env bash
# Android step of the Maven build (exec-maven-plugin, phase generate-sources). Needs: aapt2, unzip, awk, sed.
#   $1 target dir   $2 file listing the resolved .aar files (dependency:build-classpath, ':'-separated)
#   $3 android jar for -I (android-all 14)   $4 src/main/AndroidManifest.xml   $5 src/main/res   $6 src/main/assets
#   Resource ids the code writes as numbers keep their values: src/main/stable-ids.txt (aapt2 --stable-ids).
# 1. unzip each AAR once; its classes.jar (+ libs/*.jar) into target/classes -> javac, kotlinc, surefire see them
# 2. aapt2: compile each AAR's res once, link app + AARs -> target/resources.ap_, R.java (app package), R.txt
# 3. R.java of each library package: names from its own R.txt, ids from the merged R.txt
set -eu   # no pipefail: a grep that finds nothing is fine
T=$1 AAR_LIST=$2 ANDROID_JAR=$3 MANIFEST=$4 APP_RES=$5 APP_ASSETS=$6
AARS=$T/aars GEN=$T/generated-sources/r CLASSES=$T/classes
mkdir -p "$AARS" "$CLASSES"

inline_macros() {   # aapt2 2.19 (Android 10) predates <macro> (material 1.6+): inline @macro/x, drop the definitions
  local res=$1 defs
  defs=$(grep -rh -o '<macro name="[^"]*">[^<]*</macro>' "$res" | sed -E 's|<macro name="([^"]*)">([^<]*)</macro>|s#@macro/\1\\b#\2#g|')
  if [ -n "$defs" ]; then
    grep -rlZ '@macro/' "$res" | xargs -0 -r sed -i -E "$defs"
    grep -rlZ '<macro ' "$res" | xargs -0 -r sed -i -E '/<macro name="[^"]*">[^<]*<\/macro>/d'
  fi
}

api29_res() {   # -I is Debian's framework-res.apk (API 29): drop API 31+ qualified res and the API 31 attribute lStar
  local res=$1
  find "$res" -maxdepth 1 -type d -regex '.*-v\(3[1-9]\|[4-9][0-9]\)\(-.*\)?$' -exec rm -rf {} +
  grep -rlZ 'android:lStar' "$res" | xargs -0 -r sed -i -E 's/ *android:lStar="[^"]*"//g; /<item name="android:lStar"/d
    s/<attr name="android:lStar"\/>/<attr format="float" name="android_lStar"\/>/'   # same styleable field name
}

classes_fresh=0; [ -f "$CLASSES/.aar-classes" ] || classes_fresh=1
overlays=(); assets=(); declare -A lib_rtxt=()
IFS=: read -r -a aar_files < "$AAR_LIST" || true
for aar in "${aar_files[@]}"; do
  [ -n "$aar" ] || continue
  d=$AARS/$(basename "$aar" .aar) new=0
  if [ ! -f "$d/.done" ] || [ "$aar" -nt "$d/.done" ]; then
    rm -rf "$d"; unzip -qo "$aar" -d "$d"; new=1
    if [ -d "$d/res" ]; then inline_macros "$d/res"; api29_res "$d/res"; aapt2 compile --dir "$d/res" -o "$d/res.flata"; fi
    touch "$d/.done"
  fi
  if [ $new = 1 ] || [ $classes_fresh = 1 ]; then
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -qo "$j" -d "$CLASSES"; fi
    done
  fi
  # Maven lists consumers before their dependencies; overlays go lowest priority first
  if [ -f "$d/res.flata" ]; then overlays=(-R "$d/res.flata" "${overlays[@]}"); fi
  if [ -d "$d/assets" ]; then assets+=(-A "$d/assets"); fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -s "$d/R.txt" ]; then lib_rtxt[$pkg]+=" $d/R.txt"; fi
done
rm -rf "$CLASSES/module-info.class" "$CLASSES/META-INF/versions" "$CLASSES/META-INF/MANIFEST.MF"
touch "$CLASSES/.aar-classes"

rm -rf "$GEN" "$T/app-res.flata" "$T/resources.ap_"; mkdir -p "$GEN"
aapt2 compile --dir "$APP_RES" -o "$T/app-res.flata"
if [ -d "$APP_ASSETS" ]; then assets=(-A "$APP_ASSETS" "${assets[@]}"); fi
stable=(); if [ -f "$APP_RES/../stable-ids.txt" ]; then stable=(--stable-ids "$APP_RES/../stable-ids.txt"); fi
aapt2 link --auto-add-overlay "${stable[@]}" -I "$ANDROID_JAR" --manifest "$MANIFEST" "${overlays[@]}" -R "$T/app-res.flata" \
  "${assets[@]}" --java "$GEN" --output-text-symbols "$T/R.txt" -o "$T/resources.ap_" 2>&1 \
  | { grep -v "Unknown chunk type '200'" || true; }   # android-all 14's arsc has a chunk aapt2 2.19 skips
[ -f "$T/resources.ap_" ]

app_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
for pkg in "${!lib_rtxt[@]}"; do
  if [ "$pkg" = "$app_pkg" ]; then continue; fi
  out=$GEN/${pkg//./\/}/R.java
  mkdir -p "$(dirname "$out")"
  awk -v pkg="$pkg" '
    FNR == NR { k = $2 " " $3; t[k] = $1; v = $4; for (i = 5; i <= NF; i++) v = v " " $i; val[k] = v; next }
    { k = $2 " " $3; if (!(k in val) || (k in seen)) next; seen[k] = 1
      if (!($2 in body)) order[++n] = $2
      body[$2] = body[$2] "    public static final " t[k] " " $3 " = " val[k] ";\n" }
    END { printf "package %s;\n\npublic final class R {\n", pkg
          for (i = 1; i <= n; i++) printf "  public static final class %s {\n%s  }\n", order[i], body[order[i]]
          print "}" }' "$T/R.txt" ${lib_rtxt[$pkg]} > "$out"
done
