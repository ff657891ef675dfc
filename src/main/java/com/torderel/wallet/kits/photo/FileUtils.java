/*
 * Static file helpers: closing several streams while logging any failures, deleting a file or a
 * directory with its direct children, copying a stream into a file, and running the chmod command
 * on a path.
 */
package com.torderel.wallet.kits.photo;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtils {
	
	/**
	 * close stream
	 * 
	 * @param closeables
	 */
	public static void closeQuietly(Closeable... closeables) {
		// A null or empty argument list does nothing, and null elements are skipped.
		if (closeables == null || closeables.length <= 0) return;
		
		for(Closeable c : closeables)
		{
			if (c != null) {
				try {
					c.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	/**
	 * 删除文件
	 * @param filePathRelative filePath
	 * @return
	 */
	public static boolean deleteFile(String filePathRelative) {
		return new File(filePathRelative).delete();
	}
	
	/**
	 * 删除文件，或文件夹及其下一层的文件
	 * @param path filePath
	 */
	public static boolean deleteRecursively(String path) {

		File dir = new File(path);
		boolean result = false;

		if (dir.exists())
			if (dir.isFile())
				result = dir.delete();
			else {
				if (dir.isDirectory()) {
					File[] files = dir.listFiles();
					// A directory that is empty, or that listFiles cannot read, is deleted
					// directly.
					if (files == null || files.length == 0) {
						dir.delete();
						return !dir.exists();
					}
					for (int i = 0, count = files.length; i < count; i++)
						deleteFile(files[i].getAbsolutePath());
					dir.delete();
				}
				// Reports whether the path is gone, not whether each delete worked. A path that
				// doesn't exist gives false.
				result = !dir.exists();
			}
		return result;
	}
	
	
	/**
	 * write input to a file
	 * @param input inputStream
	 * @param path filename
	 */
	public static void writeStreamToFile(InputStream input, String path) throws IOException {
		byte[] buffer = new byte[1024];
		int length;
		FileOutputStream output = null;
	
		try {
			output = new FileOutputStream(new File(path));
			while((length = input.read(buffer)) != -1)
	        {
	            output.write(buffer, 0, length);
	            // Flushes after each chunk of up to 1024 bytes.
	            output.flush();
	        }
			
		} catch (IOException e) {
			e.printStackTrace();
			// Rethrown after logging. The finally closes both the caller's input and the output in
			// every case.
			throw e;
		}
		finally {
			closeQuietly(input);
			closeQuietly(output);
		}
	}
	
	/**
	 * chmod
	 * 
	 * @param permission
	 * @param path
	 */
	public static void chmod(String permission, String path) {
		try {
			String[] command = {"chmod", permission, path};
			Runtime runtime = Runtime.getRuntime();
			// exec starts the process without waiting for it or reading its exit status, so the
			// mode may not be set yet when this returns.
			runtime.exec(command);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
