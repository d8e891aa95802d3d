/*
 * Holds one source location for a JSON event: a file name and path, a line number, the line itself
 * and the lines before and after it. It is built through a chained Builder and written by Gson
 * under the snake_case keys in @SerializedName.
 */
package ir.syvotra.app.sentry.model.template;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TemplateInterface {
    /**
     * The annotations set the JSON keys. Renaming a field leaves the JSON unchanged, while editing
     * an annotation changes the payload.
     */
    @SerializedName("filename")       private String filename;
    @SerializedName("lineno")         private int    lineno;
    @SerializedName("context_line")   private String contextLine;
    @SerializedName("pre_context")    private List<String> preContext;
    @SerializedName("post_context")   private List<String> postContext;
    @SerializedName("abs_path")       private String abs_path;

    /**
     * Copies each builder value once. The lists are kept as the very objects given to the builder,
     * so changing a list after build also changes this record.
     */
    private TemplateInterface(Builder builder) {
        lineno      = builder.lineno;
        abs_path    = builder.abs_path;
        filename    = builder.filename;
        contextLine = builder.contextLine;
        preContext  = builder.preContext;
        postContext = builder.postContext;
    }

    /**
     * Setters return the builder for chaining and may be called in any order or skipped; an unset
     * value stays null, or 0 for lineno. build() can be called again to make another record with
     * the same values.
     */
    public static class Builder {
        private String       filename;
        private int          lineno;
        private String       contextLine;
        private List<String> preContext;
        private List<String> postContext;
        private String       abs_path;

        public TemplateInterface build() {
            return new TemplateInterface(this);
        }

        public Builder setAbs_path(String abs_path) {
            this.abs_path = abs_path;
            return this;
        }

        public Builder setContextLine(String contextLine) {
            this.contextLine = contextLine;
            return this;
        }

        public Builder setFilename(String filename) {
            this.filename = filename;
            return this;
        }

        public Builder setLineno(int lineno) {
            this.lineno = lineno;
            return this;
        }

        public Builder setPostContext(List<String> postContext) {
            this.postContext = postContext;
            return this;
        }

        public Builder setPreContext(List<String> preContext) {
            this.preContext = preContext;
            return this;
        }
    }
}
