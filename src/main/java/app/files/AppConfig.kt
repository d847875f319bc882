/*
 * Holds fixed application identity values: a version code, package name and platform.
 */
package app.files

class AppConfig {
  val versionCode = 2639
  val packageName = "com.example.mediaapp"
  val platform = "web"
}
