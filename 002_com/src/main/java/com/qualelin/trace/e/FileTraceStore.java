/*
 * Configures the base store for file output: three write retries, suffix "f", time-salted hashed
 * file names, and one lazily built writer that forwards each string to its LogFile.
 */
package com.qualelin.trace.e;

import com.qualelin.trace.a.TracePoint;

import java.util.Date;
import java.util.List;

public class FileTraceStore extends BaseStore {

	@Override
	protected int getRetryCount() {
		return 3;
	}

	@Override
	protected Writer2 createWriter(LogFile logFile) {
		try {
			// Only the first successful call builds a writer. Later calls return that writer even
			// for a different logFile, and a failed build returns null.
			if (writer == null) {
				writer = new FileWriter2(logFile);
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return writer;

	}

	@Override
	protected String getFileSuffix() {
		return "f";
	}

	@Override
	protected String formatRecords(List<TracePoint> records) {
		return null;
	}

	@Override
	protected String buildFileName(String name) {
		// The current time is mixed into the hash input along with the name.
		return Hasher.hash(name + TimeFormat.format(new Date().getTime()));
	}

	private FileWriter2 writer = null;

	class FileWriter2 implements Writer2 {
		private LogFile file;

		FileWriter2(LogFile file) {
			this.file = file;
		}

		@Override
		public void write(String content) {
			try {
				// Each write passes the store's retry count of 3. Any failure is printed and not
				// rethrown.
				file.write(content, getRetryCount());
			} catch (Throwable e) {
				e.printStackTrace();
			}

		}
	}

	
}
