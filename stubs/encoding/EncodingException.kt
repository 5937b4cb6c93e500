// Stand-in for the data transport library's encoding error (not served): a value could not be written as JSON.
package encoding

class EncodingException(message: String, cause: Throwable? = null) : java.io.IOException(message, cause)
