package app.data;

/**
 * Provides methods to sort arrays of Comparables.
 */
public final class ArraySorter {
	
	/**
	 * Sorts an array of Comparables in descending order, swapping the index array alongside.
	 * 
	 * @param   arr the array to be sorted.
	 * @param   index the indices moved along with the array entries.
	 */
	public final void sortDescendingWithIndex(Comparable[] arr, int[] index){
		boolean mix=true;
		while(mix==true){
			mix=false;
			int hi=arr.length-1;
			for(int i=0;i<hi;i++){
				if(arr[i].compareTo(arr[i+1]) < 0){
					Comparable temp=arr[i];
					arr[i]=arr[i+1];
					arr[i+1]=temp;
					int tempi=index[i];
					index[i]=index[i+1];
					index[i+1]=tempi;
					mix=true;
				}//if current pair is in wrong order
			}//loop to sort once
		}//loop to sort until no further swaps
	}
	
	
	/**
	 * Sorts an array of Comparables in ascending order, swapping the index array alongside.
	 * 
	 * @param   arr the array to be sorted.
	 * @param   index the indices moved along with the array entries.
	 */
	public final void sortAscendingWithIndex(Comparable[] arr, int[] index){
		boolean mix=true;
		while(mix==true){
			mix=false;
			int hi=arr.length-1;
			for(int i=0;i<hi;i++){
				if(arr[i].compareTo(arr[i+1]) > 0){
					Comparable temp=arr[i];
					arr[i]=arr[i+1];
					arr[i+1]=temp;
					int tempi=index[i];
					index[i]=index[i+1];
					index[i+1]=tempi;
					mix=true;
				}//if current pair is in wrong order
			}//loop to sort once
		}//loop to sort until no further swaps
	}
	
	
	/**
	 * Sorts an array of Comparables in ascending order.
	 * 
	 * @param   objects - the array to be sorted by pair-swaps.
	 */
	public final void sortAscending(Comparable[] arr){
		boolean mix=true;
		while(mix==true){
			mix=false;
			int hi=arr.length-1;
			for(int i=0;i<hi;i++){
				if(arr[i] instanceof String){//strings are compared ignoring case
					if(((String)arr[i]).toLowerCase().compareTo(((String)arr[i+1]).toLowerCase()) > 0){
						Comparable temp=arr[i];
						arr[i]=arr[i+1];
						arr[i+1]=temp;
						mix=true;
					}//if current pair is in wrong order
				}//String
				else if(arr[i].compareTo(arr[i+1]) > 0){
					Comparable temp=arr[i];
					arr[i]=arr[i+1];
					arr[i+1]=temp;
					mix=true;
				}//if current pair is in wrong order
			}//loop to sort once
		}//loop to sort until no further swaps
	}
	
	
	
	/**
	 * Sorts an array of Comparables in descending order.
	 * 
	 * @param   objects - the array to be sorted by pair-swaps.
	 */
	public final void sortDescending(Comparable[] arr){
		boolean mix=true;
		while(mix==true){
			mix=false;
			int hi=arr.length-1;
			for(int i=0;i<hi;i++){
				if(arr[i].compareTo(arr[i+1]) < 0){
					Comparable temp=arr[i];
					arr[i]=arr[i+1];
					arr[i+1]=temp;
					mix=true;
				}//if current pair is in wrong order
			}//loop to sort once
		}//loop to sort until no further swaps
	}
	
	
	public final void sortDoublesAscending(double[] arr){
		boolean mix=true;
		while(mix==true){
			mix=false;
			int hi=arr.length-1;
			for(int i=0;i<hi;i++){
				if(arr[i] > arr[i+1]){
					double temp=arr[i];
					arr[i]=arr[i+1];
					arr[i+1]=temp;
					mix=true;
				}//if current pair is in wrong order
			}//loop to sort once
		}//loop to sort until no further swaps
	}

}
