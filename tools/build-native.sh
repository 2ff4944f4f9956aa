#!/usr/bin/env bash
# Builds the native stand-ins (stubs/native/NAME.c -> libNAME.so) into target/native, which surefire puts on
# java.library.path; and puts the native runtime's fonts where Robolectric looks for them (see the end).
set -eu
java_home=$1 out=$2 runtime_jar=$3 classes=$4; cd "$(dirname "$0")/.."
mkdir -p "$out"
for src in stubs/native/*.c; do
  lib="$out/lib$(basename "$src" .c).so"
  if [ ! -f "$lib" ] || [ "$src" -nt "$lib" ]; then
    gcc -shared -fPIC -I"$java_home/include" -I"$java_home/include/linux" "$src" -o "$lib"
  fi
done

# Robolectric's native runtime takes the class path's first "fonts/" folder as the phone's system fonts. The app's own
# package `fonts` puts such a folder in target/classes ahead of the runtime's jar, so its fonts are put beside it.
if [ ! -f "$classes/fonts/fonts.xml" ]; then
  unzip -q -o "$runtime_jar" 'fonts/*' -d "$classes"
fi
