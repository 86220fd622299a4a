#!/usr/bin/env bash
# Stand-in for the shop's own MySQL server: installs Debian's MariaDB when it is missing, starts it
# when it is not running, and makes the user and password that CreateTBL and MySQLConnect use.
set -e
if ! command -v mariadbd >/dev/null 2>&1; then
    apt-get update -qq
    DEBIAN_FRONTEND=noninteractive apt-get install -y -qq mariadb-server mariadb-client >/dev/null
fi
if ! mariadb-admin ping --silent >/dev/null 2>&1; then
    mkdir -p /run/mysqld && chown mysql:mysql /run/mysqld
    start-stop-daemon --start --oknodo --background --exec /usr/sbin/mariadbd
    for i in $(seq 1 60); do
        mariadb-admin ping --silent >/dev/null 2>&1 && break
        sleep 1
    done
fi
for host in 127.0.0.1 localhost; do
    mariadb -uroot -e "CREATE USER IF NOT EXISTS 'roots'@'$host' IDENTIFIED BY 'DB_PASSWORD_PLACEHOLDER';
        GRANT ALL PRIVILEGES ON *.* TO 'roots'@'$host' WITH GRANT OPTION;"
done
