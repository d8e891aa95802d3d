/*
 * Carries one boolean flag, isPeriodic, in a type extending MainModel.
 */
package ir.telnetro.netcore.data

data class RecordDeleteBody(val isPeriodic:Boolean) : MainModel()
