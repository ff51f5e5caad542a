#!/bin/bash
# Installs and starts MariaDB, creates the databases and users that the code connects with,
# and loads db/hotel.sql into hotel. Safe to run again.
set -e
cd "$(dirname "$0")"

if ! command -v mariadbd > /dev/null; then
    apt-get update
    DEBIAN_FRONTEND=noninteractive apt-get install -y mariadb-server
fi

if ! mariadb-admin ping > /dev/null 2>&1; then
    mkdir -p /run/mysqld
    chown mysql:mysql /run/mysqld
    (mariadbd-safe > /dev/null 2>&1 &)
    for i in $(seq 60); do
        mariadb-admin ping > /dev/null 2>&1 && break
        sleep 1
    done
fi

mariadb <<'SQL'
CREATE DATABASE IF NOT EXISTS hotel;
CREATE DATABASE IF NOT EXISTS projetihm;
CREATE USER IF NOT EXISTS 'hotel'@'localhost' IDENTIFIED BY 'PASSWORD_PLACEHOLDER';
CREATE USER IF NOT EXISTS 'projetihm'@'localhost' IDENTIFIED BY 'PASSWORD_PLACEHOLDER';
GRANT ALL ON hotel.* TO 'hotel'@'localhost';
GRANT ALL ON projetihm.* TO 'projetihm'@'localhost';
SQL
mariadb hotel < hotel.sql
