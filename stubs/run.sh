#!/usr/bin/env bash
# Runs a command (a window's start, or the tests) with the two stand-ins this machine needs:
# - the AppServ MySQL programs that MenuManangFile and BackupFile run by their Windows path,
#   "C:\Appserv\MySQL\bin\mysqldump.exe" and "...\mysql.exe": links of exactly those names, in a
#   folder put first on PATH, point at Debian's mariadb-dump and mariadb;
# - a spreadsheet program for the CSV exports: stubs/xdg registers stubs/csv-viewer for text/csv.
stubs="$(cd "$(dirname "$0")" && pwd)"
appserv="$stubs/appserv-bin"
mkdir -p "$appserv"
ln -sf "$(command -v mariadb-dump)" "$appserv/C:\\Appserv\\MySQL\\bin\\mysqldump.exe"
ln -sf "$(command -v mariadb)" "$appserv/C:\\Appserv\\MySQL\\bin\\mysql.exe"
export PATH="$appserv:$stubs:$PATH"
export XDG_DATA_DIRS="$stubs/xdg:${XDG_DATA_DIRS:-/usr/local/share:/usr/share}"
exec "$@"
