#!/usr/bin/env bash
# Builds the native stand-ins (stubs/native/NAME.c -> libNAME.so) into target/native, which surefire puts on
# java.library.path.
set -eu
java_home=$1 out=$2; cd "$(dirname "$0")/.."
mkdir -p "$out"
for src in stubs/native/*.c; do
  lib="$out/lib$(basename "$src" .c).so"
  if [ ! -f "$lib" ] || [ "$src" -nt "$lib" ]; then
    gcc -shared -fPIC -I"$java_home/include" -I"$java_home/include/linux" "$src" -o "$lib"
  fi
done
