#!/usr/bin/env bash
# Starts the program: the launcher activity under Robolectric, with the replacement server on loopback.
# Prints the activity on top and writes target/start.png (Robolectric's native graphics).
set -eu
cd "$(dirname "$0")/.."
mvn -B -ntp -q test -Dtest=stubhost.StartProgram -Dsurefire.failIfNoSpecifiedTests=false "$@" \
  | sed 's/\x1b\[[0-9;]*m//g' | grep -E '^(On top|Screen):|ERROR|FAIL' || true
