// Stand-in for the Google Play services type (not served; its real name is lost) that `tasks.Tasks.perform` acts on.
package targets

interface Target
