// Stands in for r.g_2, an obfuscated holder: its field e only.
package r

class g_2(@JvmField val e: Any?)
