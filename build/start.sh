#!/usr/bin/env bash
# The start: builds, then runs start/StartApp under Robolectric (the host here). It starts the stub server on a
# loopback port (START_PORT, default any free one), points the app's host setting at it, lets Robolectric create App
# and launch MainActivity from the manifest, prints what the first screen shows and saves
# target/start/first-screen.png. Not a test: it asserts nothing.
set -euo pipefail
cd "$(dirname "$0")/.."
bash build/build.sh test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -DtrimStackTrace=false \
  -Dstart.port="${START_PORT:-0}" -DargLine="-Drobolectric.usePreinstrumentedJars=false -Dstart.port=${START_PORT:-0}"
