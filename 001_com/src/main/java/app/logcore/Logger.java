/*
 * Static logging front end that fans each message out to every registered sink. Each logging
 * method picks a level-specific emitter and hands it to dispatch along with a context, an optional
 * throwable and the message. Dispatch walks the shared synchronized sink list and calls the
 * emitter for each non-null sink that reports itself loggable. Emitters fill in caller information
 * when none is passed: the debug, info, verbose, warn and error ones only when
 * LogConfig.traceCaller is set, the crash and wtf ones always. Overloads without a context log
 * under CodeLogTag.CODE.
 */
package app.logcore;

import app.logging.CallerInfo;
import app.logging.CodeLogTag;
import app.logging.LogLevel;
import logconfig.LogConfig;
import logsinks.DefaultLogSink;
import sima.log.LogContext;
import sima.log.LogSink;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Logger {
	/**
	 * 监听列表
	 */
	private static List<LogSink> listeners = Collections.synchronizedList(new ArrayList<LogSink>());

	static {
		// Runs once at class load, so the list starts with one sink; static initializers run in
		// textual order, so listeners already exists here.
		addAdapter(new DefaultLogSink());
	}

	/**
	 * 向日志门面分发要记录的日志信息
	 *
	 * @param emitter   按日志级别输出的处理器
	 * @param context   日志标签
	 * @param throwable 异常栈
	 * @param message   日志消息
	 * @param caller    调用栈信息
	 */
	private static void dispatch(LogEmitter emitter, LogContext context,Throwable throwable, String message, CallerInfo caller) {
		// A null emitter drops the message without touching any sink.
		if (emitter==null) {
			return;
		}
		try {
			// An empty list returns before iterating, so no emitter or caller capture runs.
			if (listeners == null || listeners.isEmpty()) {
				return;
			}
			// Sinks are called in registration order, and each one decides through isLoggable
			// whether it receives the message.
			for (LogSink listener : listeners) {
				if (listener != null) {
					if (listener.isLoggable()) {
						emitter.emit(listener, context,throwable,message,caller);
					}
				}
			}
		} catch (Exception e) {
			// An exception from any sink or emitter is printed and swallowed, so logging never
			// throws to the caller; because the catch is outside the loop, sinks after the failing
			// one are skipped for that message.
			e.printStackTrace();
		}

	}
	/**
	 * Writes at level d; a caller passed in is kept, otherwise the stack is captured only when
	 * traceCaller is on and the sink receives null if it is off.
	 */
	private static LogEmitter debugHandler = new LogEmitter() {
		@Override
		public void emit(LogSink sink, LogContext context, Throwable throwable, String message, CallerInfo caller) {
			CallerInfo tempCaller = caller;
			if (tempCaller == null) {
				if (LogConfig.traceCaller) {
					tempCaller = CallerInfo.captureCaller();
				}
			}
			sink.writeLog(context, LogLevel.d, message, throwable,tempCaller);
		}
	};
	/**
	 * Level i, with the same traceCaller rule for filling in the caller.
	 */
	private static LogEmitter infoHandler = new LogEmitter() {
		@Override
		public void emit(LogSink sink, LogContext context, Throwable throwable, String message, CallerInfo caller) {
			CallerInfo tempCaller = caller;
			if (tempCaller == null) {
				if (LogConfig.traceCaller) {
					tempCaller = CallerInfo.captureCaller();
				}
			}
			sink.writeLog(context, LogLevel.i, message, throwable,tempCaller);
		}
	};
	/**
	 * Level v, with the same traceCaller rule for filling in the caller.
	 */
	private static LogEmitter verboseHandler = new LogEmitter() {
		@Override
		public void emit(LogSink sink, LogContext context, Throwable throwable, String message, CallerInfo caller) {
			CallerInfo tempCaller = caller;
			if (tempCaller == null) {
				if (LogConfig.traceCaller) {
					tempCaller = CallerInfo.captureCaller();
				}
			}
			sink.writeLog(context, LogLevel.v, message, throwable,tempCaller);
		}
	};
	/**
	 * Level w, with the same traceCaller rule for filling in the caller.
	 */
	private static LogEmitter warnHandler = new LogEmitter() {
		@Override
		public void emit(LogSink sink, LogContext context, Throwable throwable, String message, CallerInfo caller) {
			CallerInfo tempCaller = caller;
			if (tempCaller == null) {
				if (LogConfig.traceCaller) {
					tempCaller = CallerInfo.captureCaller();
				}
			}
			sink.writeLog(context, LogLevel.w, message, throwable,tempCaller);
		}
	};
	/**
	 * Level e, with the same traceCaller rule for filling in the caller.
	 */
	private static LogEmitter errorHandler = new LogEmitter() {
		@Override
		public void emit(LogSink sink, LogContext context, Throwable throwable, String message, CallerInfo caller) {
			CallerInfo tempCaller = caller;
			if (tempCaller == null) {
				if (LogConfig.traceCaller) {
					tempCaller = CallerInfo.captureCaller();
				}
			}
			sink.writeLog(context, LogLevel.e, message, throwable,tempCaller);
		}
	};
	/**
	 * Unlike the lower levels, the caller is captured whenever it is null, regardless of
	 * traceCaller.
	 */
	private static LogEmitter crashHandler = new LogEmitter() {
		@Override
		public void emit(LogSink sink, LogContext context, Throwable throwable, String message, CallerInfo caller) {
			CallerInfo tempCaller = caller;
			if (tempCaller == null) {
				tempCaller = CallerInfo.captureCaller();
			}
			sink.writeLog(context, LogLevel.crash, message, throwable,tempCaller);
		}
	};
	/**
	 * Same as the crash emitter but writes LogLevel.wtf.
	 */
	private static LogEmitter wtfHandler = new LogEmitter() {
		@Override
		public void emit(LogSink sink, LogContext context, Throwable throwable, String message, CallerInfo caller) {
			CallerInfo tempCaller = caller;
			if (tempCaller == null) {
				tempCaller = CallerInfo.captureCaller();
			}
			sink.writeLog(context, LogLevel.wtf, message, throwable,tempCaller);
		}
	};

	/**
	 * 添加一个日志监听器
	 */
	public static void addAdapter(LogSink adapter) {
		// Null sinks are ignored; duplicates are not checked, so adding the same sink twice makes
		// it receive each message twice.
		if (adapter != null) {
			listeners.add(adapter);
		}
	}

	/**
	 * 输出debug日志
	 */
	@Deprecated
	public static void debug(String message) {
		dispatch(debugHandler, CodeLogTag.CODE, null, message, null);
	}
	@Deprecated
	public static void debugWithTag(String tag, String message) {
		// Logs at debug level under CodeLogTag.CODE, the same as debug(String).
		dispatch(debugHandler, CodeLogTag.CODE, null, message, null);
	}
	/**
	 * 输出带标签的debug日志
	 */
	public static void debug(LogContext context, String message) {
		dispatch(debugHandler, context, null, message, null);
	}
	/**
	 * Debug level with a throwable attached for the sink to record.
	 */
	public static void debugThrowable(LogContext context, Throwable throwable, String message) {
		dispatch(debugHandler, context, throwable, message, null);
	}
	/**
	 * 输出error日志
	 */
	@Deprecated
	public static void error(String message) {
		dispatch(errorHandler, CodeLogTag.CODE, null, message, null);
	}
	@Deprecated
	public static void errorThrowable(Throwable throwable, String message) {
		dispatch(errorHandler, CodeLogTag.CODE, throwable, message, null);
	}
	
	public static void error(LogContext context, String message) {
		dispatch(errorHandler, context, null, message, null);
	}
	public static void errorThrowable(LogContext context, Throwable throwable, String message) {
		dispatch(errorHandler, context, throwable, message, null);
	}
	/**
	 * 输出info日志
	 */
	@Deprecated
	public static void info(String message) {
		dispatch(infoHandler, CodeLogTag.CODE, null, message, null);
	}
	public static void info(LogContext context, String message) {
		dispatch(infoHandler, context, null, message, null);
	}
	
	/**
	 * 输出warn日志
	 */
	@Deprecated
	public static void warn(String message) {
		dispatch(warnHandler, CodeLogTag.CODE, null, message, null);
	}
	@Deprecated
	public static void warnThrowable(Throwable throwable, String message) {
		dispatch(warnHandler, CodeLogTag.CODE, throwable, message, null);
	}
	
	public static void warn(LogContext context, String message) {
		dispatch(warnHandler, context, null, message, null);
	}
	public static void warnThrowable(LogContext context, Throwable throwable, String message) {
		dispatch(warnHandler, context, throwable, message, null);
	}
	/**
	 * 输出wtf日志
	 */
	public static void wtf(LogContext context, Throwable throwable, String message) {
		// Always carries caller info, since the wtf emitter captures it when none is passed.
		dispatch(wtfHandler, context, throwable, message, null);
	}
	
	/**
	 * Short form with the same level and CODE context as the deprecated debug(String).
	 */
	public static void d(String message) {
		dispatch(debugHandler, CodeLogTag.CODE, null, message, null);
	}
	public static void d(LogContext context, String message) {
		dispatch(debugHandler, context, null, message, null);
	}
	/**
	 * Behaves exactly like debug(LogContext, String).
	 */
	public static void debugWithPage(LogContext context, String message) {
		dispatch(debugHandler, context, null, message, null);
	}
	/**
	 * Warn level under CodeLogTag.CODE, like the deprecated warn(String).
	 */
	public static void w(String message) {
		dispatch(warnHandler, CodeLogTag.CODE, null, message, null);
	}
	/**
	 * Same result as errorThrowable(LogContext, Throwable, String).
	 */
	public static void e(LogContext context, Throwable throwable, String message) {
		dispatch(errorHandler, context, throwable, message, null);
	}
	public static void exception(LogContext context, Throwable throwable, String message) {
		// Goes through the crash emitter, so it writes LogLevel.crash and captures the caller
		// unconditionally.
		dispatch(crashHandler, context, throwable, message, null);
	}

	/**
	 * Writes one message to one sink at a fixed level; dispatch calls it once per loggable sink.
	 */
	public  interface LogEmitter {
        void emit(LogSink sink, LogContext context, Throwable throwable, String message, CallerInfo caller);
    }
}
