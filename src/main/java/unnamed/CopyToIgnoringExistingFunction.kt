package unnamed

import java.nio.file.Path

import kotlin.io.path.CopyActionContext
import kotlin.io.path.ExperimentalPathApi
import kotlin.jvm.functions.Function3

@OptIn(ExperimentalPathApi::class)
class CopyToIgnoringExistingFunction(val followLinks: Boolean) : Function3<CopyActionContext, Path, Path, Any?> {
    /**
     * An existing directory at dst is not treated as a conflict; any other existing target is.
     * followLinks decides whether symbolic links in the source are followed.
     */
    override fun invoke(context: CopyActionContext, src: Path, dst: Path): Any? {
        // copyToIgnoringExistingDirectory is a member extension of the context.
        return with(context) { src.copyToIgnoringExistingDirectory(dst, followLinks) }
    }
}
