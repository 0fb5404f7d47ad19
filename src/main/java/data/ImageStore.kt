package data

/** The paths of the saved logos that the Saved logos screen lists. */
object ImageStore {
    @JvmField
    val savedImagePaths = ArrayList<String>()
}
