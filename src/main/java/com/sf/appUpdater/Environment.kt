/*
 * Selectable deployment targets, which Config maps to base hosts.
 */
package com.sf.appUpdater

enum class Environment{
    DEVELOPMENT,SIT,PRODUCTION
}
