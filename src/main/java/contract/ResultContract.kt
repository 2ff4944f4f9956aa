package contract

import android.content.Intent
import androidx.activity.ComponentActivity

/**
 * 定义数据输入和数据输出以及如何创建Intent
 */
abstract class ResultContract<I, O> {
	/**
	 * 包含了一些输入，将其转换为适合作为 Launch 的目标的java.lang.Intent。
	 *
	 * @param context activity
	 * @param input 输入数据
	 *
	 * @return 基于输入数据创建的Intent
	 */
	abstract fun createIntent(context: ComponentActivity, input: Any?): Intent

	/**
	 * createIntent 启动的Activity结束之后返回的结果。
	 *
	 * @param intent 返回的数据，可能为空
	 * @param resultCode 结果码
	 *
	 * @return 输出值
	 */
	abstract fun parseResult(intent: Intent?, resultCode: Int): Any?

	/**
	 * 当不需要启动一个Intent时，重写此方法使用SynchronousResult返回结果。默认返回null。
	 */
	open fun getSynchronousResult(context: ComponentActivity, input: Any?): SynchronousResult<*>? {
		// Null means no synchronous result, so the caller launches the Intent from createIntent
		// and reads the outcome through parseResult.
		return null
	}

	/**
	 * SynchronousResult包装不需要启动Activity即可得到的结果
	 */
	class SynchronousResult<T>(val value: T)
}
