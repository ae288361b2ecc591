/*
 * Marker interface with no members that bounds the parameter type of every task.
 */
package com.evrario.lib.multithreading.task

interface IParams
