#!/usr/bin/env bash
# Installs what the build calls: Maven, aapt2 (package aapt), Debian's framework-res.apk for aapt's -I, unzip, gcc.
set -eu
need=()
command -v mvn >/dev/null || need+=(maven)
command -v aapt2 >/dev/null || need+=(aapt)
[ -f /usr/share/android-framework-res/framework-res.apk ] || need+=(android-framework-res)
command -v unzip >/dev/null || need+=(unzip)
command -v gcc >/dev/null || need+=(gcc)
if [ ${#need[@]} -gt 0 ]; then
  apt-get update -qq
  DEBIAN_FRONTEND=noninteractive apt-get install -y -qq "${need[@]}" >/dev/null
fi
