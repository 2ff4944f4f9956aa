#!/usr/bin/env bash
# Stages the sources that the build compiles: src/main/java and stubs/java, less the first commit's files that
# README.md lists under "Files still out of the build" (one `path` a line, relative to src/main/java).
set -eu
out=$1; cd "$(dirname "$0")/.."
rm -rf "$out"; mkdir -p "$out"
sed -n '/^## Files still out of the build/,/^## /p' README.md | sed -n 's/^- `\([^`]*\)`.*/\1/p' > "$out.list"
(cd src/main/java && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||' | grep -vxF -f "$out.list" | tar -cf - -T - | tar -xf - -C "$out")
if [ -d stubs/java ]; then cp -r stubs/java/. "$out"/; fi
