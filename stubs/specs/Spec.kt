// Stand-in for the Google Play services type (not served; its real name is lost) that says what `tasks.Tasks.perform` does to its target.
package specs

interface Spec
